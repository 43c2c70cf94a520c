// Stand-in for the key event responder: told whether Dart handled the event.
package I;

public final class U_2 {
    public Boolean handled;

    public void e(boolean handled) {
        this.handled = handled;
    }
}
