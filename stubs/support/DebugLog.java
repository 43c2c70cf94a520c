// Stand-in for the camera pipeline's debug-log switch.
package support;

import android.util.Log;

public final class DebugLog {
    private DebugLog() {
    }

    public static boolean isEnabled(String tag) {
        return Log.isLoggable(tag, Log.DEBUG);
    }
}
