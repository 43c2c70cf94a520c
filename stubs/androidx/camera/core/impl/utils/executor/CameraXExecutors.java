// Stand-in for CameraX's executors: direct and io.
package androidx.camera.core.impl.utils.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CameraXExecutors {
    private static final ExecutorService IO = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "CameraX-io");
        thread.setDaemon(true);
        return thread;
    });

    private CameraXExecutors() {
    }

    public static Executor directExecutor() {
        return Runnable::run;
    }

    public static Executor ioExecutor() {
        return IO;
    }
}
