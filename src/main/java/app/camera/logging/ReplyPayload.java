package app.camera.logging;

/** A reply value sent back to Dart. */
public final class ReplyPayload {
}
