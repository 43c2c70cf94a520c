// Stand-in for a coroutine context element type.
package elements;

public interface Element {
}
