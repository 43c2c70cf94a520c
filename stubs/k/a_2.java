// Stand-in for a one-argument function interface.
package k;

public interface a_2 {
    Object apply_2(Object value);
}
