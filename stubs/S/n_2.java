// Stand-in for a settable future that keeps its completer.
package S;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class n_2 {
    public CallbackToFutureAdapter.Completer o;
}
