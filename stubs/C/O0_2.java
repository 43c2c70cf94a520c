// Stand-in for a camera callback receiver.
package C;

public interface O0_2 {
    void b(m_2 callback);
}
