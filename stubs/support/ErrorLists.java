// Stand-in for Pigeon's error wrapping: [code, message, details] for Dart.
package support;

import android.util.Log;

import app.camera.logging.ChannelError;
import app.camera.logging.StateNames;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ErrorLists {
    private ErrorLists() {
    }

    public static List<Object> wrap(Throwable error) {
        if (error instanceof ChannelError) {
            ChannelError e = (ChannelError) error;
            return CollectionsKt.listOf(e.code, e.message, e.details);
        }
        return CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(),
                StateNames.formatCause("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error)));
    }
}
