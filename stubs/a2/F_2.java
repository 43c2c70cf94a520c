// Stand-in for CameraX's logger.
package a2;

import android.util.Log;

import support.DebugLog;

public final class F_2 {
    private F_2() {
    }

    public static void k(String tag, String message) {
        Log.w(tag, message);
    }

    public static void a(String tag, String message) {
        Log.d(tag, message);
    }

    public static boolean f() {
        return DebugLog.isEnabled("CXCP");
    }
}
