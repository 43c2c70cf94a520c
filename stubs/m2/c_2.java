// Stand-in for a listenable future: completes once and then runs its listeners on their executors.
package m2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

public class c_2 {
    private final List<Runnable> listeners = new ArrayList<>();
    private final CountDownLatch done = new CountDownLatch(1);
    public volatile Object value;
    public volatile Throwable failure;

    public void a(Runnable listener, Executor executor) {
        synchronized (listeners) {
            if (done.getCount() > 0) {
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    public boolean complete(Object value, Throwable failure) {
        List<Runnable> toRun;
        synchronized (listeners) {
            if (done.getCount() == 0) return false;
            this.value = value;
            this.failure = failure;
            done.countDown();
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : toRun) listener.run();
        return true;
    }

    public boolean isDone() {
        return done.getCount() == 0;
    }

    /** Waits until done and gives the value, or throws the failure. */
    public Object get() throws Exception {
        done.await();
        if (failure != null) throw new java.util.concurrent.ExecutionException(failure);
        return value;
    }
}
