/*
 * Plain base class of three untyped public fields; subclasses cast them.
 */
package logging;

/** What the activity keeps of a channel's plug-in. */
public class NetworkBinder {
    public Object context;
    public Object connectivityManager;
    public Object listener;
}
