// Stand-in for an image reader device: keeps the images it received; a closed reader throws.
package I;

import C.q0_2;

import java.util.ArrayDeque;

public class p0_2 {
    private final ArrayDeque<q0_2> images = new ArrayDeque<>();
    public volatile boolean closed;

    public synchronized void add(q0_2 image) {
        images.add(image);
    }

    /** The newest image, dropping older ones; null when none came. */
    public synchronized q0_2 acquireLatestImage() {
        if (closed) throw new IllegalStateException("ImageReader is closed");
        q0_2 latest = images.pollLast();
        images.clear();
        return latest;
    }
}
