/*
 * String helper; join is plain concatenation of two parts.
 */
package text;

public final class Texts {
    private Texts() {
    }

    /** Concatenates both parts; a null part prints as "null". */
    public static String join(String a, String b) {
        return a + b;
    }
}
