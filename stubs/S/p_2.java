// Stand-in for a surface output that keeps its close completer.
package S;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class p_2 {
    public CallbackToFutureAdapter.Completer s;
}
