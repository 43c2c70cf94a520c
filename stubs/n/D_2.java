// Stand-in for the launched fetch block: completes the completer with the fetched data.
package n;

import m0.i_2;

public final class D_2 implements Runnable {
    public final H_2 fetch;
    public final i_2 completer;

    public D_2(H_2 fetch, i_2 completer, Object continuation) {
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
