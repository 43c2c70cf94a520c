// Stand-in for a coroutine-to-future adapter: 4 completes a completer from a job's cause; others apply a function.
package B3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public final class w0_2 implements Function1 {
    public final int kind;
    public final Object a;

    public w0_2(int kind, Object a) {
        this.kind = kind;
        this.a = a;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 4) {
            if (value == null) {
                ((Completer) a).set(null);
            } else {
                ((Completer) a).setException((Throwable) value);
            }
            return Unit.INSTANCE;
        }
        return ((Function1) a).invoke(value);
    }
}
