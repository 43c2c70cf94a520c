/*
 * Wraps the MethodChannel that ServiceStateHelper.publish sends onStatus on while a registration
 * is cached.
 */
package bridge;

import io.flutter.plugin.common.MethodChannel;

/** The keep-alive channel that the service publishes to while the activity lives. */
public final class Registration {
    public final MethodChannel channel;

    public Registration(MethodChannel channel) {
        this.channel = channel;
    }
}
