/*
 * Tests MainActivity's two method channels. lan_keepalive starts and stops LanKeepAliveService and
 * saves resume_on_boot. wifi_binding finds the Wi-Fi network through ConnectivityManager, reports
 * its IPv4 address and whether it lacks validation, and binds the process to it. setUp clears all
 * networks before launching the activity, so each test sees only what addNetwork gives it. Replies
 * are read through DartReply.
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
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import java.util.List;
import java.util.Map;

import net.ConnectivityCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Application app;
    private ConnectivityManager cm;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        cm = app.getSystemService(ConnectivityManager.class);
        // Without this, networks already known to the shadow would show up; a test that adds none
        // sees no Wi-Fi.
        shadowOf(cm).clearAllNetworks();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /** A network of the given transport holding an IPv6 then an IPv4 address. */
    private Network addNetwork(int id, int transport, boolean validated) {
        Network network = ShadowNetwork.newInstance(id);
        // The NetworkInfo always says TYPE_WIFI. Since the cellular case below expects no Wi-Fi,
        // the transport set in the capabilities is what decides.
        shadowOf(cm).addNetwork(network, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(transport);
        // A network without VALIDATED counts as Wi-Fi without internet; id 7 is added that way and
        // isWifiWithoutInternet is expected to answer true.
        if (validated) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(network, caps);
        LinkProperties properties = new LinkProperties();
        properties.addLinkAddress(new LinkAddress("fe80::" + id + "/64"));
        properties.addLinkAddress(new LinkAddress("192.0.2." + id + "/24"));
        shadowOf(cm).setLinkProperties(network, properties);
        return network;
    }

    private DartReply call(String channel, String method, Object arguments) {
        return DartReply.call(activity, channel, method, arguments);
    }

    @Test
    public void launchRegistersTheChannelsAndDestroyReleasesAll() {
        // The lock is kept before destroy so the same object can be checked as released
        // afterwards.
        WifiManager.MulticastLock lock = activity.multicastLock;
        assertTrue(lock.isHeld());
        assertNotNull(activity.channels.get("wifi_binding").handler);
        assertSame(activity.channels.get("lan_keepalive"), LanKeepAliveService.cachedRegistration.channel);
        // Binding registers a network callback, so destroy has one to unregister.
        addNetwork(5, NetworkCapabilities.TRANSPORT_WIFI, true);
        call("wifi_binding", "bindToWifi", null);
        assertFalse(shadowOf(cm).getNetworkCallbacks().isEmpty());

        // destroy must release the multicast lock, unregister every network callback, clear the
        // lan_keepalive handler and null the static registration.
        controller.pause().stop().destroy();
        assertFalse(lock.isHeld());
        assertTrue(shadowOf(cm).getNetworkCallbacks().isEmpty());
        assertNull(activity.channels.get("lan_keepalive").handler);
        assertNull(LanKeepAliveService.cachedRegistration);
    }

    @Test
    public void keepAliveChannelStartsReportsAndStopsTheService() {
        // start answers true and saves resume_on_boot. A null arguments map means wakeLock true,
        // as the second started intent shows.
        assertEquals(true, call("lan_keepalive", "start", Map.of("wakeLock", false)).value);
        assertTrue(app.getSharedPreferences("aas_tpv_lan_keepalive", Context.MODE_PRIVATE).getBoolean("resume_on_boot", false));
        call("lan_keepalive", "start", null);
        List<Intent> started = shadowOf(app).getAllStartedServices();
        assertEquals(LanKeepAliveService.class.getName(), started.get(0).getComponent().getClassName());
        assertFalse(started.get(0).getBooleanExtra("wakeLock", true));
        assertTrue(started.get(1).getBooleanExtra("wakeLock", false));

        // boundToNetwork is false because nothing was bound in this test.
        Map<?, ?> status = (Map<?, ?>) call("lan_keepalive", "getStatus", null).value;
        assertEquals(false, status.get("boundToNetwork"));
        assertTrue(status.containsKey("serviceRunning"));

        // stop must clear resume_on_boot (read with default true, so a key left at true fails) and
        // request that the service stop.
        assertEquals(true, call("lan_keepalive", "stop", null).value);
        assertFalse(app.getSharedPreferences("aas_tpv_lan_keepalive", Context.MODE_PRIVATE).getBoolean("resume_on_boot", true));
        assertEquals(LanKeepAliveService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void wifiChannelFindsBindsAndUnbindsTheWifiNetwork() {
        Network wifi = addNetwork(7, NetworkCapabilities.TRANSPORT_WIFI, false);
        assertEquals("192.0.2.7", call("wifi_binding", "currentWifiIp", null).value);
        assertEquals(true, call("wifi_binding", "isWifiWithoutInternet", null).value);

        assertEquals(true, call("wifi_binding", "bindToWifi", null).value);
        // The process must be bound to exactly the Wi-Fi network added above.
        assertEquals(wifi, cm.getBoundNetworkForProcess());
        // The binder's listener is the callback registered with ConnectivityManager, so its
        // removal can be checked after unbinding.
        ConnectivityCallback callback = (ConnectivityCallback) activity.wifiNetworkBinder.listener;
        assertTrue(shadowOf(cm).getNetworkCallbacks().contains(callback));
        assertEquals(true, ((Map<?, ?>) call("wifi_binding", "getStatus", null).value).get("boundToNetwork"));

        assertEquals(true, call("wifi_binding", "unbindFromWifi", null).value);
        assertNull(cm.getBoundNetworkForProcess());
        // Idled before checking, so an unregistration posted to the main looper is counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(cm).getNetworkCallbacks().contains(callback));
        // The activity unregisters it once more: logged, not thrown.
        controller.pause().stop().destroy();
    }

    @Test
    public void unknownMethodsFailuresAndMissingNetworks() {
        // Unknown method names and a null method name both answer notImplemented, on either
        // channel.
        assertTrue(call("lan_keepalive", "restart", null).notImplemented);
        assertTrue(call("lan_keepalive", null, null).notImplemented);
        assertTrue(call("wifi_binding", "restart", null).notImplemented);
        // A non-boolean wakeLock makes start answer with the error code LAN_KEEPALIVE_ERROR.
        assertEquals("LAN_KEEPALIVE_ERROR", call("lan_keepalive", "start", Map.of("wakeLock", "yes")).errorCode);

        // Only a validated cellular network exists, so no Wi-Fi is found: the IP is null and both
        // the internet check and binding answer false.
        addNetwork(3, NetworkCapabilities.TRANSPORT_CELLULAR, true);
        assertNull(call("wifi_binding", "currentWifiIp", null).value);
        assertEquals(false, call("wifi_binding", "isWifiWithoutInternet", null).value);
        assertEquals(false, call("wifi_binding", "bindToWifi", null).value);

        // Without a connectivity manager, currentWifiIp and unbindFromWifi still answer null and
        // false, but isWifiWithoutInternet answers the error WIFI_BINDING_ERROR.
        activity.wifiNetworkBinder.connectivityManager = null;
        assertNull(call("wifi_binding", "currentWifiIp", null).value);
        assertEquals(false, call("wifi_binding", "unbindFromWifi", null).value);
        assertEquals("WIFI_BINDING_ERROR", call("wifi_binding", "isWifiWithoutInternet", null).errorCode);
    }
}
