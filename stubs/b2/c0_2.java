// Stand-in for a future library's getFuture: makes a future and hands its completer to the resolver.
package b2;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import m0.i_2;
import m0.j_2;

public final class c0_2 {
    private c0_2() {
    }

    public static ListenableFuture a(j_2 resolver) {
        SettableFuture<Object> future = SettableFuture.create();
        i_2 completer = new i_2(future);
        try {
            resolver.attachCompleter(completer);
        } catch (Exception e) {
            completer.setException(e);
        }
        return future;
    }
}
