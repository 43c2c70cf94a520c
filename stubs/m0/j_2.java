// Stand-in for a future library's resolver: given the completer, returns a label.
package m0;

public interface j_2 {
    Object attachCompleter(i_2 completer);
}
