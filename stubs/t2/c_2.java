// Stand-in for a Flutter method call: its name and arguments.
package t2;

import java.util.Map;

public final class c_2 {
    public final Object i;
    public final Object arguments;

    public c_2(String method, Object arguments) {
        this.i = method;
        this.arguments = arguments;
    }

    /** The named argument, or null when absent or when the arguments are not a Map. */
    public Object f(String key) {
        return arguments instanceof Map ? ((Map<?, ?>) arguments).get(key) : null;
    }
}
