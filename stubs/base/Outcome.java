// Stand-in for the Kotlin runtime's boxed Result, which Java cannot open: a value or a Result.Failure.
package base;

import kotlin.Result;

public final class Outcome {
    public final Object value;

    public Outcome(Object value) {
        this.value = value;
    }

    public static Throwable exceptionOrNull(Object value) {
        return value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
    }
}
