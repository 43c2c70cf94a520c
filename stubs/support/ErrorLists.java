// Stand-in for Pigeon's error wrapping: [code, message, details] for Dart.
package support;

import android.util.Log;

import app.camera.logging.ChannelError;
import app.camera.logging.StateNames;

import collections.Lists;

import java.util.List;

public final class ErrorLists {
    private ErrorLists() {
    }

    public static List<Object> wrap(Throwable error) {
        if (error instanceof ChannelError) {
            ChannelError e = (ChannelError) error;
            return Lists.of(e.code, e.message, e.details);
        }
        return Lists.of(error.getClass().getSimpleName(), error.toString(),
                StateNames.formatCause("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error)));
    }
}
