// Stand-in for the camera plug-in's error logger.
package B3;

import android.util.Log;

public final class B_2 {
    private B_2() {
    }

    public static void l(String api, Object target, Throwable error) {
        Log.e(api, "Failed for " + target, error);
    }
}
