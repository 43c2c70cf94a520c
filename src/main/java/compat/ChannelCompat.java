/*
 * Builds the keep-alive service's notification channel and builder on one fixed channel id.
 * initialize sets the channel name and must run before newChannel, which reads it. applyDefaults
 * and applyPolicy then set the description and turn off sound and badge on a channel the caller
 * passes in.
 */
package compat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/** The notification channel of the LAN keep-alive service (API 26+). */
public final class ChannelCompat {
    public static final String CHANNEL_ID = "aas_tpv_lan_keepalive";
    private static CharSequence name;

    private ChannelCompat() {
    }

    public static void initialize() {
        // Only the first call sets the name; later calls leave it unchanged.
        if (name == null) {
            name = "Servidor LAN";
        }
    }

    public static NotificationChannel newChannel() {
        // An ongoing service notice needs no interruption.
        return new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW);
    }

    public static void applyDefaults(NotificationChannel channel) {
        channel.setDescription("Mantiene la red LAN y el punto de venta disponibles");
    }

    public static void applyPolicy(NotificationChannel channel) {
        channel.setSound(null, null);
        channel.setShowBadge(false);
    }

    public static Notification.Builder createBuilder(Context context) {
        return new Notification.Builder(context, CHANNEL_ID);
    }
}
