/*
 * Drives MainActivity through one full lifetime and prints each reply instead of asserting. Calls
 * reach the channels through DartReply.call. Service starts that the app only queues are run by
 * runStartedServices, so the service exists before getStatus is asked and before the onStatus
 * count is printed. The boot broadcast is likewise turned into a started service only after the
 * main looper is idled.
 */
package com.example.aas_tpv;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

/**
 * The app's start with Robolectric as its host: launches MainActivity, plays the Dart side once on
 * each channel, delivers BOOT_COMPLETED and destroys the activity. Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void run() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // setup() takes the activity through create, start and resume, so its channels exist
        // before the first call.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        System.out.println("lan_keepalive start -> " + DartReply.call(activity, "lan_keepalive", "start", Map.of("wakeLock", true)));
        // Running the queued start here lets the service publish its onStatus call, which the
        // count printed below depends on.
        runStartedServices(app);
        System.out.println("lan_keepalive getStatus -> " + DartReply.call(activity, "lan_keepalive", "getStatus", null));
        System.out.println("Dart received: " + activity.channels.get("lan_keepalive").sent.size() + " onStatus call(s)");
        System.out.println("wifi_binding currentWifiIp -> " + DartReply.call(activity, "wifi_binding", "currentWifiIp", null));
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The broadcast is delivered on the main looper, which runs queued work only when idled;
        // without this no start would be queued yet and false would be printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("BOOT_COMPLETED -> service start requested: " + runStartedServices(app));
        // The static cachedRegistration is printed only after destroy, to show what tearing down
        // leaves in it.
        controller.pause().stop().destroy();
        System.out.println("activity destroyed; cached registration: " + LanKeepAliveService.cachedRegistration);
    }

    /** The system's part: creates and starts the service for each start that the app requested. */
    private static boolean runStartedServices(android.app.Application app) {
        boolean any = false;
        Intent intent;
        // getNextStartedService removes each intent it returns, so the loop ends on an empty queue
        // and a later call returns false unless new starts were queued.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            Robolectric.buildService(LanKeepAliveService.class, intent).create().startCommand(0, 1);
            any = true;
        }
        return any;
    }
}
