// Stand-in for the Flutter key event channel: only the responder told whether Dart handled the event.
package io.flutter.embedding.engine.systemchannels;

public final class KeyEventChannel {
    private KeyEventChannel() {
    }

    public interface EventResponseHandler {
        void onFrameworkResponse(boolean isEventHandled);
    }
}
