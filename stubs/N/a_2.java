// Stand-in for a future library's async function.
package N;

public interface a_2 {
    m2.c_2 apply(Object input);
}
