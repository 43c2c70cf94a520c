// Stand-in for the camera pipeline's image reader adapter: c receives the images.
package n;

public final class T_2 {
    public final U_2 c = new U_2();
}
