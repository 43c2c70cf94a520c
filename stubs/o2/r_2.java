// Stand-in for the Wi-Fi binding plug-in's unbind listener.
package o2;

import app.camera.logging.NetworkHelper;

public interface r_2 {
    void a(NetworkHelper helper);
}
