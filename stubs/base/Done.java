// Stand-in for the Kotlin runtime's Unit.
package base;

public final class Done {
    public static final Done INSTANCE = new Done();

    private Done() {
    }
}
