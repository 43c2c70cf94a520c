// Stand-in for a future library's completer: completes its future once.
package m0;

import m2.c_2;

public final class i_2 {
    public final c_2 future;

    public i_2(c_2 future) {
        this.future = future;
    }

    public boolean set(Object value) {
        return future.complete(value, null);
    }

    public boolean setException(Throwable failure) {
        return future.complete(null, failure);
    }
}
