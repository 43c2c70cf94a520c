// Stand-in for a Flutter message reply callback.
package w3;

public interface c_2 {
    void d(Object reply);
}
