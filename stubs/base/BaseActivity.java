// Stand-in for the Flutter host activity: holds the engine's method channels by name.
package base;

import android.app.Activity;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class BaseActivity extends Activity {
    public final Map<String, MethodChannel> channels = new HashMap<>();
}
