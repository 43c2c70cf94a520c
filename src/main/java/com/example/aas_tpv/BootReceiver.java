package com.example.aas_tpv;

import core.ServiceStateHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * Reanuda el {@link LanKeepAliveService} tras el arranque si la app tenía el
 * rol Líder activo antes de apagarse (flag {@code resume_on_boot}).
 */
public final class BootReceiver extends BroadcastReceiver {
    private static final String PREFS = "aas_tpv_lan_keepalive";

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Any other broadcast action delivered here is ignored.
        if (!Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) return;
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Defaults to false, so without the stored flag the service is never resumed on boot.
        boolean leaderOn = prefs.getBoolean("resume_on_boot", false);
        if (!leaderOn) {
            Log.d("LanKeepAliveBoot", "Sin rol L\u00edder previo: no se reanuda el servicio LAN");
            return;
        }
        // Marca el intento antes de pedir el arranque del servicio.
        prefs.edit().putBoolean("boot_resume_pending", true).apply();
        boolean accepted = ServiceStateHelper.requestForegroundStart(context, true, true);
        Log.i("LanKeepAliveBoot", "Reanudaci\u00f3n del FGS LAN tras boot solicitada (aceptada=" + accepted + ")");
    }
}
