// Stand-in for a camera session that keeps its callback.
package Z;

public final class I_2 {
    public C.m_2 u;
}
