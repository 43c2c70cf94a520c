// Stand-in for a settable future that keeps its completer.
package S;

public final class n_2 {
    public m0.i_2 o;
}
