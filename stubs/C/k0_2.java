// Stand-in for CameraX's image capture exception.
package C;

public final class k0_2 extends Exception {
    public final int a;

    public k0_2(int a, String message, Throwable cause) {
        super(message, cause);
        this.a = a;
    }
}
