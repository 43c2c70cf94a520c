// Stand-in for the launched fetch block: completes the completer with the fetched data.
package n;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public final class D_2 implements Runnable {
    public final H_2 fetch;
    public final Completer completer;

    public D_2(H_2 fetch, Completer completer, Object continuation) {
        this.fetch = fetch;
        this.completer = completer;
    }

    @Override
    public void run() {
        try {
            completer.set(fetch.data.call());
        } catch (Exception e) {
            completer.setException(e);
        }
    }
}
