// Stand-in for a capture request.
package H;

public final class o_2 {
    public final int a;

    public o_2(int a) {
        this.a = a;
    }
}
