// Stand-in for a Pigeon reply enum.
package values;

public enum ReplyStatus {
    DEFAULT
}
