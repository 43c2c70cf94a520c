/*
 * Single-method hook; ConnectivityCallback implements it to unregister itself.
 */
package net;

import app.camera.logging.NetworkHelper;

/** Told after the Wi-Fi binding channel unbinds the process from its network. */
public interface UnbindListener {
    void onUnbind(NetworkHelper helper);
}
