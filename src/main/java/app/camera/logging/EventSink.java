package app.camera.logging;

import base.Outcome;

import functions.UnaryFunction;

import support.Failures;

public final class EventSink {
    private EventSink() {
    }

    /** Hands the callback an Outcome holding the failure. */
    public static void emit(String eventName, Object callback, Throwable error) {
        ((UnaryFunction) callback).invoke(new Outcome(Failures.create(error)));
    }
}
