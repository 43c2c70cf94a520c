// Stand-in for a future library's completer: completes its future once.
package m0;

import com.google.common.util.concurrent.SettableFuture;

public final class i_2 {
    public final SettableFuture<Object> future;

    public i_2(SettableFuture<Object> future) {
        this.future = future;
    }

    public boolean set(Object value) {
        return future.set(value);
    }

    public boolean setException(Throwable failure) {
        return future.setException(failure);
    }
}
