// Stand-in for a future library's getFuture: makes a future and hands its completer to the resolver.
package b2;

import m0.i_2;
import m0.j_2;
import m2.c_2;

public final class c0_2 {
    private c0_2() {
    }

    public static c_2 a(j_2 resolver) {
        c_2 future = new c_2();
        i_2 completer = new i_2(future);
        try {
            resolver.f(completer);
        } catch (Exception e) {
            completer.setException(e);
        }
        return future;
    }
}
