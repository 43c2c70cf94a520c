// Stand-in for CameraX's display rotation provider.
package C;

import android.view.OrientationEventListener;

import java.util.HashMap;
import java.util.Map;

public final class E0_2 {
    public final Object a = new Object();
    public final OrientationEventListener b;
    public final Map<Object, Object> c = new HashMap<>();
    public int d;

    public E0_2(OrientationEventListener b) {
        this.b = b;
    }
}
