// Stand-in for CameraX's camera factory thread: f() shuts it down.
package C;

public final class n_2 {
    public volatile boolean shutDown;

    public void f() {
        shutDown = true;
    }
}
