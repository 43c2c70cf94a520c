package com.example.aas_tpv;

import logging.NetworkBinder;

import app.bridge.CallbackAdapter;
import app.camera.logging.NetworkHelper;

import bridge.Registration;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;

import net.ConnectivityCallback;

import base.BaseActivity;

import io.flutter.plugin.common.MethodChannel;

/**
 * Actividad principal: toma un MulticastLock mientras vive y, al destruirse,
 * suelta el callback de red y el canal del servicio LAN.
 */
public final class MainActivity extends BaseActivity {

    public static final int defaultCode = 0;
    public NetworkBinder wifiNetworkBinder;
    public WifiManager.MulticastLock multicastLock;
    public NetworkBinder keepAliveBinder;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // MulticastLock para descubrimiento UDP en la red LAN.
        try {
            final Context appContext = this.getApplicationContext();
            final Object wmService = appContext.getSystemService(Context.WIFI_SERVICE);
            final WifiManager wifiManager = (wmService instanceof WifiManager) ? (WifiManager) wmService : null;
            if (wifiManager != null) {
                // Its tag differs from the service's lock, so the two are held and released
                // independently.
                final WifiManager.MulticastLock lock = wifiManager.createMulticastLock("AasTpvMulticastLock");
                if (lock != null) {
                    // Not reference-counted, so the single release in onDestroy frees it.
                    lock.setReferenceCounted(false);
                    lock.acquire();
                    multicastLock = lock;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Canales hacia Dart: enlace WiFi y servicio LAN.
        wifiNetworkBinder = new NetworkHelper(this);
        new MethodChannel(this, "wifi_binding").setMethodCallHandler(new CallbackAdapter(17, wifiNetworkBinder));
        keepAliveBinder = new NetworkHelper(this);
        MethodChannel keepAlive = new MethodChannel(this, "lan_keepalive");
        keepAlive.setMethodCallHandler(new CallbackAdapter(16, keepAliveBinder));
        keepAliveBinder.listener = keepAlive;
        LanKeepAliveService.cachedRegistration = new Registration(keepAlive);
    }

    @Override
    public final void onDestroy() {
        // Failures are caught here so the network callback and channel cleanup below still run.
        try {
            if (multicastLock != null && multicastLock.isHeld()) {
                multicastLock.release();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        multicastLock = null;

        if (wifiNetworkBinder != null) {
            final NetworkBinder b = wifiNetworkBinder;
            ConnectivityCallback wifiCb = (ConnectivityCallback) b.listener;
            // The listener is detached before unregistering; unregistering a callback that is not
            // registered throws, and that is logged.
            b.listener = null;
            ConnectivityManager manager = (ConnectivityManager) b.connectivityManager;
            if (manager != null && wifiCb != null) {
                try {
                    manager.unregisterNetworkCallback(wifiCb);
                } catch (Exception ex) {
                    Log.w("WifiNetworkBinder", "unregisterNetworkCallback: " + ex.getMessage());
                }
            }
            b.context = null;
        }
        wifiNetworkBinder = null;

        if (keepAliveBinder != null) {
            final NetworkBinder b = keepAliveBinder;
            // The cached registration is dropped whenever the activity is destroyed.
            if (LanKeepAliveService.cachedRegistration != null) {
                LanKeepAliveService.cachedRegistration = null;
            }
            MethodChannel listener = (MethodChannel) b.listener;
            if (listener != null) {
                // Quita el manejador del canal.
                listener.setMethodCallHandler(null);
            }
            b.listener = null;
        }
        keepAliveBinder = null;

        // The parent teardown runs only after the callbacks and locks are released.
        super.onDestroy();
    }

}
