// Stand-in for the Flutter engine's helper that puts a service in the foreground.
package io.flutter.plugin.platform;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

public final class g_2 {
    private g_2() {
    }

    public static void v(Service service, Notification notification) {
        service.startForeground(45454, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE);
    }
}
