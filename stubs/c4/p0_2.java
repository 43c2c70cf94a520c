// Stand-in for a coroutine Job: its completion handlers get the cause, null when it succeeded.
package c4;

import B3.w0_2;

import java.util.ArrayList;
import java.util.List;

public final class p0_2 {
    private final List<w0_2> handlers = new ArrayList<>();
    private boolean completed;
    private Throwable cause;

    public void J(w0_2 handler) {
        synchronized (handlers) {
            if (!completed) {
                handlers.add(handler);
                return;
            }
        }
        handler.invoke(cause);
    }

    public void complete(Throwable cause) {
        List<w0_2> toRun;
        synchronized (handlers) {
            if (completed) return;
            completed = true;
            this.cause = cause;
            toRun = new ArrayList<>(handlers);
        }
        for (w0_2 handler : toRun) handler.invoke(cause);
    }
}
