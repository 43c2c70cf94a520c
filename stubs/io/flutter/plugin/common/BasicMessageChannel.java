// Stand-in for a Flutter message channel: only its reply callback.
package io.flutter.plugin.common;

public final class BasicMessageChannel {
    private BasicMessageChannel() {
    }

    public interface Reply {
        void reply(Object reply);
    }
}
