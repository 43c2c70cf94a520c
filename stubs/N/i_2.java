// Stand-in for a future library's immediate future.
package N;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class i_2 {
    public static final ListenableFuture j = Futures.immediateVoidFuture();

    private i_2() {
    }
}
