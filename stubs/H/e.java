// Stand-in for a capture request's error: the request id and the failure.
package H;

public final class e {
    public final int a;
    public final C.k0_2 b;

    public e(int a, C.k0_2 b) {
        this.a = a;
        this.b = b;
    }
}
