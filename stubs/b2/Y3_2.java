// Stand-in for a precondition helper.
package b2;

public final class Y3_2 {
    private Y3_2() {
    }

    public static void a(String message, boolean ok) {
        if (!ok) throw new IllegalArgumentException(message);
    }
}
