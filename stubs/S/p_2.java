// Stand-in for a surface output that keeps its close completer.
package S;

public final class p_2 {
    public m0.i_2 s;
}
