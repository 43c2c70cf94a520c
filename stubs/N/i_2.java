// Stand-in for a future library's immediate future.
package N;

import m2.c_2;

public final class i_2 {
    public static final c_2 j = new c_2();

    static {
        j.complete(null, null);
    }

    private i_2() {
    }
}
