/*
 * Delivers a failure to a callback that must be a Kotlin Function1, as an Outcome wrapping a
 * failed kotlin Result.
 */
package app.camera.logging;

import base.Outcome;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

public final class EventSink {
    private EventSink() {
    }

    /** Hands the callback an Outcome holding the failure. */
    public static void emit(String eventName, Object callback, Throwable error) {
        ((Function1) callback).invoke(new Outcome(ResultKt.createFailure(error)));
    }
}
