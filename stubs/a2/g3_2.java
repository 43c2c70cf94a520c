// Stand-in for CameraX's executors: direct and io.
package a2;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class g3_2 {
    private static final ExecutorService IO = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "CameraX-io");
        thread.setDaemon(true);
        return thread;
    });

    private g3_2() {
    }

    public static Executor a() {
        return Runnable::run;
    }

    public static Executor d() {
        return IO;
    }
}
