// Stand-in for a camera image source that counts images and takes the reader's latest one.
package C;

public final class v0_2 {
    public final Object h = new Object();
    public int j;
    public q0_2 latest;

    public void g(I.p0_2 reader) {
        latest = reader.acquireLatestImage();
    }
}
