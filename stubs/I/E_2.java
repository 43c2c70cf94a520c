// Stand-in for a camera device: its release completes at once.
package I;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public class E_2 {
    public ListenableFuture release() {
        return Futures.immediateVoidFuture();
    }
}
