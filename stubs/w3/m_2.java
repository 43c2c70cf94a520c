// Stand-in for a Flutter method call handler.
package w3;

public interface m_2 {
    void o(t2.c_2 call, Y2.g_2 result);
}
