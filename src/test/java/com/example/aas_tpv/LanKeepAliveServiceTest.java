/*
 * Tests LanKeepAliveService and BootReceiver. Each test builds the service directly with a
 * wakeLock extra and drives it through ServiceController. It then checks the instance's locks, the
 * static status fields and the onStatus maps the service sends on the lan_keepalive channel.
 * Because those fields are static, setUp resets them and launches MainActivity first, so a
 * registration exists for the service to publish to.
 */
package com.example.aas_tpv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.os.PowerManager;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowService;

@RunWith(RobolectricTestRunner.class)
public class LanKeepAliveServiceTest {
    private Application app;
    /**
     * The activity's lan_keepalive channel; its sent list records every call the app pushed to
     * Dart, which lastStatus reads.
     */
    private MethodChannel channel;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The service's state is static and outlives each test's services.
        LanKeepAliveService.serviceRunning = false;
        LanKeepAliveService.wifiLockHeld = false;
        LanKeepAliveService.multicastLockHeld = false;
        LanKeepAliveService.wakeLockHeld = false;
        LanKeepAliveService.startError = null;
        LanKeepAliveService.timeoutCount = 0;
        LanKeepAliveService.lastTimeout = null;
        // MainActivity's start caches the registration that the service publishes to.
        channel = Robolectric.setupActivity(MainActivity.class).channels.get("lan_keepalive");
    }

    /**
     * Builds a new instance on each call, with flags 0 and start id 1. Two calls give two
     * instances that still share the static fields.
     */
    private static ServiceController<LanKeepAliveService> start(boolean wakeLock) {
        return Robolectric.buildService(LanKeepAliveService.class, new Intent().putExtra("wakeLock", wakeLock))
                .create().startCommand(0, 1);
    }

    /**
     * Fails unless the newest call sent to Dart is onStatus, then returns that call's argument
     * map; older calls are not looked at.
     */
    private Map<?, ?> lastStatus() {
        List<MethodCall> sent = channel.sent;
        assertEquals("onStatus", sent.get(sent.size() - 1).method);
        return (Map<?, ?>) sent.get(sent.size() - 1).arguments;
    }

    /**
     * The preferences file whose resume_on_boot and boot_resume_pending keys the boot tests set
     * and read.
     */
    private SharedPreferences prefs() {
        return app.getSharedPreferences("aas_tpv_lan_keepalive", Context.MODE_PRIVATE);
    }

    @Test
    public void startHoldsTheLocksInTheForegroundAndDestroyReleasesThem() {
        ServiceController<LanKeepAliveService> controller = start(true);
        LanKeepAliveService service = controller.get();
        ShadowService shadow = shadowOf(service);
        // 45454 is the id the foreground notification is expected to carry.
        assertEquals(45454, shadow.getLastForegroundNotificationId());
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE, service.getForegroundServiceType());
        assertTrue(shadowOf(shadow.getLastForegroundNotification()).getContentTitle().toString().contains("servidor local activo"));
        // All three locks are held because start(true) asked for the wake lock.
        assertTrue(service.wifiLock.isHeld() && service.multicastLock.isHeld() && service.wakeLock.isHeld());
        assertTrue(LanKeepAliveService.wifiLockHeld && LanKeepAliveService.multicastLockHeld && LanKeepAliveService.wakeLockHeld);
        assertTrue(LanKeepAliveService.serviceRunning);
        // The renewal is expected to be posted on mainHandler only when a wake lock was requested;
        // the test without one checks the opposite.
        assertTrue(service.mainHandler.hasCallbacks(service.timeoutRunnable));
        assertEquals(true, lastStatus().get("serviceRunning"));

        // A second start command on the same instance must keep the same wake lock object rather
        // than take a new one.
        PowerManager.WakeLock wakeLock = service.wakeLock;
        controller.startCommand(0, 2);
        assertSame(wakeLock, service.wakeLock);
        // A second instance must not create a second notification channel: the count stays 1.
        start(true);
        assertEquals(1, app.getSystemService(NotificationManager.class).getNotificationChannels().size());

        // destroy must release the wake lock, drop wifiLock to null, clear the static flags and
        // publish a final status with serviceRunning false.
        controller.destroy();
        assertFalse(wakeLock.isHeld());
        assertNull(service.wifiLock);
        assertFalse(LanKeepAliveService.wifiLockHeld || LanKeepAliveService.multicastLockHeld || LanKeepAliveService.wakeLockHeld);
        assertFalse(LanKeepAliveService.serviceRunning);
        assertEquals(false, lastStatus().get("serviceRunning"));
    }

    @Test
    public void bootResumesTheServiceOnlyWhenItWasOn() {
        // With resume_on_boot true, the boot broadcast must set boot_resume_pending and request a
        // start with wakeLock true.
        prefs().edit().putBoolean("resume_on_boot", true).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The broadcast runs on the main looper, so it is idled before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs().getBoolean("boot_resume_pending", false));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LanKeepAliveService.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("wakeLock", false));

        // resume_on_boot is still true here, yet the later assertNull on started services requires
        // that MY_PACKAGE_REPLACED request no start. The boot after clearing must neither start
        // nor set boot_resume_pending.
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        prefs().edit().clear().commit();
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull(shadowOf(app).getNextStartedService());
        assertFalse(prefs().getBoolean("boot_resume_pending", false));
    }

    @Test
    public void refusedForegroundStartRecordsTheErrorAndStops() {
        ServiceController<LanKeepAliveService> controller =
                Robolectric.buildService(LanKeepAliveService.class, new Intent()).create();
        shadowOf(controller.get()).setThrowInStartForeground(new IllegalStateException("sin permiso"));
        controller.startCommand(0, 1);
        // The exception's message follows a fixed prefix in startError: "sin permiso" becomes
        // "foreground rechazado: sin permiso".
        assertEquals("foreground rechazado: sin permiso", LanKeepAliveService.startError);
        // After the refusal no multicast lock may remain, the static flags must be clear, and the
        // service must have stopped itself.
        assertNull(controller.get().multicastLock);
        assertFalse(LanKeepAliveService.wifiLockHeld || LanKeepAliveService.multicastLockHeld);
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        assertFalse(LanKeepAliveService.serviceRunning);
    }

    @Test
    public void withoutWakeLockNoWakeLockIsTakenNorRenewed() {
        LanKeepAliveService service = start(false).get();
        assertNull(service.wakeLock);
        assertFalse(LanKeepAliveService.wakeLockHeld);
        // No wake lock means no renewal runnable is posted.
        assertFalse(service.mainHandler.hasCallbacks(service.timeoutRunnable));
        assertTrue(service.wifiLock.isHeld());
    }

    @Test
    public void renewalRunsEveryEightMinutes() {
        LanKeepAliveService service = start(true).get();
        int published = channel.sent.size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(8).minusMillis(1));
        assertEquals(published, channel.sent.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(published + 1, channel.sent.size());
        assertTrue(service.wakeLock.isHeld());
        assertTrue(service.mainHandler.hasCallbacks(service.timeoutRunnable));
    }

    @Test
    public void timeoutsAreCountedAndTheServiceKeepsRunning() {
        LanKeepAliveService service = start(true).get();
        // Both overloads count, the one-argument one and the one with a foreground service type.
        // Two calls give timeoutCount 2 in the static field and in the published status, while the
        // service stays running.
        service.onTimeout(1);
        service.onTimeout(1, ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE);
        assertEquals(2, LanKeepAliveService.timeoutCount);
        assertNotNull(LanKeepAliveService.lastTimeout);
        assertTrue(LanKeepAliveService.serviceRunning);
        assertEquals(2, lastStatus().get("timeoutCount"));
    }
}
