// Stand-in for a camera value observer.
package Y;

public final class c_2 {
    public Object last;

    public Object f(Object value) {
        last = value;
        return null;
    }
}
