// Stand-in for a recorder taking a duration.
package g0;

public final class A_2 {
    public long last;

    public Object n(long value) {
        last = value;
        return null;
    }
}
