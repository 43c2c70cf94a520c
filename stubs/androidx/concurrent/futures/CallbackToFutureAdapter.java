// Stand-in for a future library's callback adapter: getFuture makes a future and hands its completer to the resolver.
package androidx.concurrent.futures;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

public final class CallbackToFutureAdapter {
    private CallbackToFutureAdapter() {
    }

    public static ListenableFuture getFuture(Resolver resolver) {
        SettableFuture<Object> future = SettableFuture.create();
        Completer completer = new Completer(future);
        try {
            // The label that attachCompleter returns is dropped here; androidx keeps it and uses
            // it in the future's toString.
            resolver.attachCompleter(completer);
        } catch (Exception e) {
            completer.setException(e);
        }
        return future;
    }

    /** Given the completer, returns a label. */
    public interface Resolver {
        Object attachCompleter(Completer completer);
    }

    /** Completes its future once. */
    public static final class Completer {
        public final SettableFuture<Object> future;

        public Completer(SettableFuture<Object> future) {
            this.future = future;
        }

        public boolean set(Object value) {
            return future.set(value);
        }

        public boolean setException(Throwable failure) {
            return future.setException(failure);
        }
    }
}
