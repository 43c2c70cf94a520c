// Stand-in for an image reader's image-available listener.
package I;

public interface o0_2 {
    void c(p0_2 reader);
}
