// Stand-in for a coroutine library class that is initialised on first use.
package dispatch;

public final class DispatchCounter {
    public static int COUNT = 0;

    private DispatchCounter() {
    }
}
