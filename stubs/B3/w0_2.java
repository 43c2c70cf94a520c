// Stand-in for a coroutine-to-future adapter: 4 completes a completer from a job's cause; others apply a function.
package B3;

import U3.l;

import m0.i_2;

public final class w0_2 implements l {
    public final int kind;
    public final Object a;

    public w0_2(int kind, Object a) {
        this.kind = kind;
        this.a = a;
    }

    @Override
    public Object f(Object value) {
        if (kind == 4) {
            if (value == null) {
                ((i_2) a).set(null);
            } else {
                ((i_2) a).setException((Throwable) value);
            }
            return H3.k_2.a;
        }
        return ((l) a).f(value);
    }
}
