// Stand-in for the plug-ins' posted tasks: 25 tells the unbind listener, 11 releases an audio source.
package T;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.camera.logging.NetworkHelper;

import net.UnbindListener;

public final class d_2 implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public d_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        if (kind == 25) {
            ((UnbindListener) a).onUnbind((NetworkHelper) b);
        } else {
            ((c0.d_2) a).released = true;
            ((CallbackToFutureAdapter.Completer) b).set(null);
        }
    }
}
