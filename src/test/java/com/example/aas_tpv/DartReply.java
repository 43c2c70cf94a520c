package com.example.aas_tpv;

/** Plays the Dart side of a method call: keeps the reply that the app sends. */
final class DartReply implements Y2.g_2 {
    Object value;
    String errorCode;
    boolean notImplemented;

    @Override
    public void b(Object result) {
        value = result;
    }

    @Override
    public void c() {
        notImplemented = true;
    }

    @Override
    public void a(String code, String message, Object details) {
        errorCode = code;
        value = message;
    }

    @Override
    public String toString() {
        return notImplemented ? "notImplemented" : errorCode != null ? "error " + errorCode + ": " + value : String.valueOf(value);
    }

    static DartReply call(base.BaseActivity activity, String channel, String method, Object arguments) {
        DartReply reply = new DartReply();
        activity.channels.get(channel).handler.o(new t2.c_2(method, arguments), reply);
        return reply;
    }
}
