// Stand-in for CameraX's shutdown steps: 18 a camera released, 2 deinit done, 22 run a fetch.
package B3;

import I.O_2;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public final class q0_2 implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public q0_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        switch (kind) {
            case 18: {
                O_2 repository = (O_2) a;
                synchronized (repository.a) {
                    repository.c.remove(b);
                    if (repository.c.isEmpty()) {
                        repository.e.set(null);
                        repository.e = null;
                        repository.d = null;
                    }
                }
                break;
            }
            case 2:
                ((Completer) b).set(null);
                break;
            default:
                try {
                    ((Completer) b).set(((B.k_2) a).fetch.call());
                } catch (Exception e) {
                    ((Completer) b).setException(e);
                }
                break;
        }
    }
}
