// Stand-in for a coroutine launcher: runs the block in the scope.
package c4;

import java.util.concurrent.Executor;

public final class C_2 {
    private C_2() {
    }

    public static void t(Executor scope, Object context, Object start, n.D_2 block, int flags) {
        scope.execute(block);
    }
}
