// Stand-in for a coroutine continuation: resumed once.
package c4;

public final class s_2 {
    public volatile Object result;
    private boolean resumed;

    public synchronized void P(Object value) {
        if (resumed) throw new IllegalStateException("Already resumed");
        resumed = true;
        result = value;
    }
}
