// Stand-in for the Kotlin runtime's Result failure.
package H3;

public final class e {
    public final Throwable a;

    public e(Throwable a) {
        this.a = a;
    }
}
