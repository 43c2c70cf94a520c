package net;

import android.net.ConnectivityManager;
import android.net.Network;

import app.camera.logging.NetworkHelper;

/** Binds the process to the Wi-Fi network once it is available; unregisters itself on unbind. */
public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback implements o2.r_2 {
    private final ConnectivityManager manager;

    public ConnectivityCallback(ConnectivityManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAvailable(Network network) {
        manager.bindProcessToNetwork(network);
    }

    @Override
    public void a(NetworkHelper helper) {
        ((ConnectivityManager) helper.connectivityManager).unregisterNetworkCallback(this);
    }
}
