// Stand-in for a camera pipeline fetch task.
package B;

import java.util.concurrent.Callable;

public final class k_2 {
    public final Callable<?> fetch;

    public k_2(Callable<?> fetch) {
        this.fetch = fetch;
    }
}
