// Stand-in for the Kotlin runtime's joinToString element step.
package support;

import functions.UnaryFunction;

public final class TextJoin {
    private TextJoin() {
    }

    public static void appendElement(StringBuilder builder, Object element, UnaryFunction transform) {
        builder.append(transform.invoke(element));
    }
}
