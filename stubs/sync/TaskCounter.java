// Stand-in for a coroutine library class that is initialised on first use.
package sync;

public final class TaskCounter {
    public static int COUNT = 0;

    private TaskCounter() {
    }
}
