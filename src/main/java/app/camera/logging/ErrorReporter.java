/*
 * Static helper that logs an error with its stack trace under the tag ErrorReporter, as "<method>
 * failed".
 */
package app.camera.logging;

import android.util.Log;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String method, Throwable error) {
        Log.e("ErrorReporter", method + " failed", error);
    }
}
