/*
 * Collects the reply a channel handler gives through MethodChannel.Result. call looks up the named
 * channel on the activity and invokes its handler directly, so the returned object holds whatever
 * the handler answered before returning; a handler that answers later leaves it empty.
 */
package com.example.aas_tpv;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/** Plays the Dart side of a method call: keeps the reply that the app sends. */
final class DartReply implements MethodChannel.Result {
    Object value;
    String errorCode;
    boolean notImplemented;

    @Override
    public void success(Object result) {
        value = result;
    }

    @Override
    public void notImplemented() {
        notImplemented = true;
    }

    @Override
    public void error(String code, String message, Object details) {
        errorCode = code;
        // The message is kept in value, so toString prints "error CODE: message".
        value = message;
    }

    @Override
    public String toString() {
        return notImplemented ? "notImplemented" : errorCode != null ? "error " + errorCode + ": " + value : String.valueOf(value);
    }

    static DartReply call(base.BaseActivity activity, String channel, String method, Object arguments) {
        DartReply reply = new DartReply();
        // A channel name missing from the map gives a NullPointerException here.
        activity.channels.get(channel).handler.onMethodCall(new MethodCall(method, arguments), reply);
        return reply;
    }
}
