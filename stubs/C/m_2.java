// Stand-in for a camera callback.
package C;

public class m_2 {
}
