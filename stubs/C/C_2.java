// Stand-in for the CameraX instance: what its shutdown reads.
package C;

import java.util.concurrent.Executor;

public final class C_2 {
    public final n_2 n = new n_2();
    public final o_2 o;
    public final I.O_2 a;
    public final Executor d;

    public C_2(o_2 o, I.O_2 a, Executor d) {
        this.o = o;
        this.a = a;
        this.d = d;
    }
}
