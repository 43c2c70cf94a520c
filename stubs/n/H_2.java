// Stand-in for a camera presence fetch: n is the scope it launches in.
package n;

import java.util.concurrent.Executor;
import java.util.concurrent.Callable;

public final class H_2 {
    public final Executor n;
    public final Callable<?> data;

    public H_2(Executor n, Callable<?> data) {
        this.n = n;
        this.data = data;
    }
}
