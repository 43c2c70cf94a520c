/*
 * Starts and stops the keep-alive service through ServiceStateHelper and its preferences file,
 * adds to the service status whether the process is bound to a network, and binds the process to
 * Wi-Fi. The context and connectivity manager sit in Object fields inherited from NetworkBinder,
 * so every method casts them. bindToWifi leaves its ConnectivityCallback in the inherited listener
 * field for a later unbind.
 */
package app.camera.logging;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;

import com.example.aas_tpv.LanKeepAliveService;

import core.ServiceStateHelper;

import logging.NetworkBinder;

import net.ConnectivityCallback;

import java.net.Inet4Address;
import java.util.Map;

/** The target of the keep-alive and Wi-Fi binding channels. */
public final class NetworkHelper extends NetworkBinder {
    public final Object handler = new Handler(Looper.getMainLooper());

    public NetworkHelper(Context context) {
        this.context = context.getApplicationContext();
        this.connectivityManager = ((Context) this.context).getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public Map<String, Object> getStatus() {
        Map<String, Object> status = ServiceStateHelper.status();
        ConnectivityManager cm = (ConnectivityManager) connectivityManager;
        // status builds a fresh map on each call, so adding this key touches no shared state; a
        // missing manager reports false.
        status.put("boundToNetwork", cm != null && cm.getBoundNetworkForProcess() != null);
        return status;
    }

    public boolean start(boolean wakeLock) {
        // resumeOnBoot is true, so starting through here also marks the service to resume after a
        // reboot.
        return ServiceStateHelper.requestForegroundStart((Context) context, wakeLock, true);
    }

    /** Stops the service for good, also across reboots; returns whether it was running. */
    public boolean stop() {
        Context ctx = (Context) context;
        // Clears the flag that requestForegroundStart sets, and does so before stopping, so a
        // reboot does not bring the service back.
        ctx.getSharedPreferences(ServiceStateHelper.PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean("resume_on_boot", false).apply();
        return ctx.stopService(new Intent(ctx, LanKeepAliveService.class));
    }

    public boolean bindToWifi() {
        ConnectivityManager cm = (ConnectivityManager) connectivityManager;
        ConnectivityCallback callback = new ConnectivityCallback(cm);
        // The request outlives this call, so a Wi-Fi network that appears later is bound by the
        // callback's onAvailable.
        cm.requestNetwork(new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build(), callback);
        listener = callback;
        // The tests show case 14 accepting Wi-Fi but not cellular or ethernet, so a Wi-Fi network
        // the system already knows is bound at once.
        Network wifi = findNetwork(cm, new CallbackHelper(14));
        if (wifi != null) {
            cm.bindProcessToNetwork(wifi);
        }
        // Reflects only the binding so far; a Wi-Fi network that arrives later still gets bound,
        // after this has returned false.
        return cm.getBoundNetworkForProcess() != null;
    }

    public boolean isWifiWithoutInternet() {
        ConnectivityManager cm = (ConnectivityManager) connectivityManager;
        for (Network network : cm.getAllNetworks()) {
            NetworkCapabilities caps = cm.getNetworkCapabilities(network);
            if (caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    && !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                return true;
            }
        }
        return false;
    }

    /** The first network whose capabilities the predicate accepts, or null. */
    public static Network findNetwork(ConnectivityManager cm, CallbackHelper predicate) {
        for (Network network : cm.getAllNetworks()) {
            NetworkCapabilities caps = cm.getNetworkCapabilities(network);
            if (caps != null && (Boolean) predicate.invoke(caps)) {
                return network;
            }
        }
        return null;
    }

    /** The network's first IPv4 address, or null. */
    public static String getIpAddress(ConnectivityManager cm, Network network) {
        LinkProperties properties = cm.getLinkProperties(network);
        if (properties != null) {
            for (LinkAddress address : properties.getLinkAddresses()) {
                if (address.getAddress() instanceof Inet4Address) {
                    return address.getAddress().getHostAddress();
                }
            }
        }
        return null;
    }
}
