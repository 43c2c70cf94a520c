// Stand-in for an ML Kit encoder's value encoder interface.
package codec;

public interface ValueHandler {
    void handle(Object value, Object idValue);
}
