/*
 * Immutable wrapper: the constructor sets the single public payload field once.
 */
package app.bridge;

/** A record whose payload is handed on. */
public final class RecordHolder {
    public final Object payload;

    public RecordHolder(Object payload) {
        this.payload = payload;
    }
}
