package app.bridge;

/** A reply value sent back to Dart. */
public final class ReplyData {
}
