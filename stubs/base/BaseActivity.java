// Stand-in for the Flutter host activity: holds the engine's method channels by name.
package base;

import android.app.Activity;

import channel.KeepAliveListener;

import java.util.HashMap;
import java.util.Map;

public class BaseActivity extends Activity {
    public final Map<String, KeepAliveListener> channels = new HashMap<>();
}
