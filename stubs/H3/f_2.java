// Stand-in for the Kotlin runtime's boxed Result, which Java cannot open: h is the value or an H3.e failure.
package H3;

public final class f_2 {
    public final Object h;

    public f_2(Object h) {
        this.h = h;
    }

    public static Throwable a(Object h) {
        return h instanceof e ? ((e) h).a : null;
    }
}
