/*
 * Starts the keep-alive service in the foreground, keeps the resume-after-reboot flag in a private
 * preferences file, and snapshots the service's static fields into a fresh map on each call.
 * publish sends that map to Dart only while a channel registration is cached; TimeoutTask calls it
 * after each renewal.
 */
package core;

import bridge.Registration;

import com.example.aas_tpv.LanKeepAliveService;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import text.Texts;

import java.util.HashMap;
import java.util.Map;

/**
 * Arranque del {@link LanKeepAliveService} y publicación de su estado hacia Dart.
 */
public final class ServiceStateHelper {
    public static final String PREFS = "aas_tpv_lan_keepalive";

    private ServiceStateHelper() {
    }

    /**
     * Pide el arranque en primer plano; con resumeOnBoot se recuerda para reanudarlo tras el
     * arranque del equipo. Devuelve si el sistema aceptó el arranque.
     */
    public static boolean requestForegroundStart(Context context, boolean wakeLock, boolean resumeOnBoot) {
        final Context app = context.getApplicationContext();
        if (resumeOnBoot) {
            // The flag is written before the start attempt, so it stays true even when the start
            // is rejected below.
            app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("resume_on_boot", true).apply();
        }
        Intent intent = new Intent(app, LanKeepAliveService.class).putExtra("wakeLock", wakeLock);
        try {
            // From API 26 the start must go through startForegroundService; a non-null
            // ComponentName means the system accepted the request.
            return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? app.startForegroundService(intent) : app.startService(intent)) != null;
        } catch (Exception e) {
            // The reason lands in a static field that status reports as startError; a null message
            // shows as the text null.
            LanKeepAliveService.startError = Texts.join("arranque rechazado: ", e.getMessage());
            Log.w("LanKeepAlive", "requestForegroundStart: " + e.getMessage());
            return false;
        }
    }

    public static Map<String, Object> status() {
        Map<String, Object> status = new HashMap<>();
        status.put("serviceRunning", LanKeepAliveService.serviceRunning);
        status.put("wifiLockHeld", LanKeepAliveService.wifiLockHeld);
        status.put("multicastLockHeld", LanKeepAliveService.multicastLockHeld);
        status.put("wakeLockHeld", LanKeepAliveService.wakeLockHeld);
        status.put("startError", LanKeepAliveService.startError);
        status.put("timeoutCount", LanKeepAliveService.timeoutCount);
        status.put("lastTimeout", LanKeepAliveService.lastTimeout);
        return status;
    }

    /** Envía el estado a Dart mientras la actividad tenga su canal registrado. */
    public static void publish() {
        // Read once into a local, so the null check and the call use the same registration.
        Registration registration = LanKeepAliveService.cachedRegistration;
        if (registration != null) {
            registration.channel.invokeMethod("onStatus", status());
        }
    }
}
