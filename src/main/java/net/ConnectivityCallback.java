/*
 * Network callback for the Wi-Fi request made by NetworkHelper.bindToWifi. Each available network
 * is bound as the process default, and onUnbind unregisters the callback through the helper's
 * connectivity manager, which ends the request.
 */
package net;

import android.net.ConnectivityManager;
import android.net.Network;

import app.camera.logging.NetworkHelper;

/** Binds the process to the Wi-Fi network once it is available; unregisters itself on unbind. */
public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback implements UnbindListener {
    private final ConnectivityManager manager;

    public ConnectivityCallback(ConnectivityManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAvailable(Network network) {
        manager.bindProcessToNetwork(network);
    }

    @Override
    public void onUnbind(NetworkHelper helper) {
        ((ConnectivityManager) helper.connectivityManager).unregisterNetworkCallback(this);
    }
}
