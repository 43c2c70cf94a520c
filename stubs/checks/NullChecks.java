// Stand-in for the Kotlin runtime's parameter null checks.
package checks;

import app.camera.logging.StateNames;

import java.util.Arrays;

public final class NullChecks {
    private NullChecks() {
    }

    public static void requireNonNullParameter(Object value, String name) {
        if (value == null) {
            StateNames.checkParameterNotNull(name, 0);
        }
    }

    /** Drops the stack frames up to the last one of className. */
    public static Throwable sanitizeStackTrace(Throwable error, String className) {
        StackTraceElement[] stack = error.getStackTrace();
        int last = -1;
        for (int i = 0; i < stack.length; i++) {
            if (className.equals(stack[i].getClassName())) {
                last = i;
            }
        }
        error.setStackTrace(Arrays.copyOfRange(stack, last + 1, stack.length));
        return error;
    }
}
