// Stand-in for the camera pipeline's log switches.
package support;

import android.util.Log;

public final class DebugLog {
    private DebugLog() {
    }

    public static boolean isEnabled(String tag) {
        return Log.isLoggable(tag, Log.DEBUG);
    }

    /** Whether the camera pipeline's "CXCP" tag logs errors. */
    public static boolean isErrorEnabled() {
        return isEnabled("CXCP");
    }
}
