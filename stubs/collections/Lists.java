// Stand-in for the Kotlin runtime's list builders; elements may be null.
package collections;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Lists {
    private Lists() {
    }

    public static List<Object> single(Object value) {
        return Collections.singletonList(value);
    }

    public static List<Object> of(Object a, Object b, Object c) {
        return Arrays.asList(a, b, c);
    }
}
