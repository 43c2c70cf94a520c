// Stand-in for an image reader's image-available listener.
package I;

public interface o0_2 {
    void onImageAvailable(p0_2 reader);
}
