// Stand-in for the Kotlin runtime's one-argument function type.
package U3;

public interface l {
    Object f(Object value);
}
