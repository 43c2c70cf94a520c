// Stand-in for CameraX's screen flash wrapper: c() completes and clears the pending listener.
package O;

public final class h_2 {
    public final Object b = new Object();
    public Runnable d;

    public void c() {
        synchronized (b) {
            if (d != null) {
                d.run();
                d = null;
            }
        }
    }
}
