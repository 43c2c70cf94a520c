// Stand-in for a lazy value: a() tells whether it was made, getValue() makes it once.
package C;

import java.util.function.Supplier;

public final class o_2 {
    private final Supplier<Object> initializer;
    private Object value;

    public o_2(Supplier<Object> initializer) {
        this.initializer = initializer;
    }

    public synchronized boolean a() {
        return value != null;
    }

    public synchronized Object getValue() {
        if (value == null) value = initializer.get();
        return value;
    }
}
