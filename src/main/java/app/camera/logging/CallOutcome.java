/*
 * Pairs a failed flag with its error; CallbackHelper case 0 reports only outcomes marked failed.
 */
package app.camera.logging;

/** Whether a call failed, and with what. */
public final class CallOutcome {
    public final boolean failed;
    public final Throwable error;

    public CallOutcome(boolean failed, Throwable error) {
        this.failed = failed;
        this.error = error;
    }
}
