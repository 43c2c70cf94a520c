/*
 * Looks up the channel by the id ChannelCompat defines, letting a caller tell whether it already
 * exists before creating it.
 */
package util;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import compat.ChannelCompat;

public final class NotificationChannels {
    private NotificationChannels() {
    }

    /** The service's channel, or null when it was not created yet. */
    public static NotificationChannel findChannel(NotificationManager manager) {
        return manager.getNotificationChannel(ChannelCompat.CHANNEL_ID);
    }
}
