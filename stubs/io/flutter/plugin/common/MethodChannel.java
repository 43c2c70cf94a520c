// Stand-in for a Flutter method channel: the Dart side calls handler.onMethodCall and reads sent in order.
package io.flutter.plugin.common;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public final class MethodChannel {
    public final String name;
    public final List<MethodCall> sent = new ArrayList<>();
    public MethodCallHandler handler;

    public MethodChannel(BaseActivity activity, String name) {
        this.name = name;
        activity.channels.put(name, this);
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        this.handler = handler;
    }

    public void invokeMethod(String method, Object arguments) {
        // This only records the call in sent, whereas Flutter's invokeMethod sends it to Dart over
        // the binary messenger.
        sent.add(new MethodCall(method, arguments));
    }

    /** The reply that the Dart side hands in. */
    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }
}
