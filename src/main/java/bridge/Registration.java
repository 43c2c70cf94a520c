package bridge;

import channel.KeepAliveListener;

/** The keep-alive channel that the service publishes to while the activity lives. */
public final class Registration {
    public final KeepAliveListener channel;

    public Registration(KeepAliveListener channel) {
        this.channel = channel;
    }
}
