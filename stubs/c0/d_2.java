// Stand-in for an audio source device: released on its executor.
package c0;

import java.util.concurrent.Executor;

public final class d_2 {
    public final Executor a;
    public volatile boolean released;

    public d_2(Executor a) {
        this.a = a;
    }
}
