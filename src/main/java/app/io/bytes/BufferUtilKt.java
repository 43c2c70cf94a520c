package app.io.bytes;

import A4.e;

import java.io.EOFException;

public abstract class BufferUtilKt {
    public static final byte[] HEX_DIGITS;

    static {
        // Index i holds the lowercase digit for nibble value i, so 10 maps to 'a'.
        byte[] bytes = "0123456789abcdef".getBytes(a4.a_2.a);
        HEX_DIGITS = bytes;
    }

    /* Reads up to the newline index and drops a trailing '\r' together with the '\n'. */
    public static final String readUtf8Line(e buffer, long newline) throws EOFException {
        // The newline > 0 guard stops a read before the first byte. For "ab\r\n" with newline 3,
        // this returns "ab" and skips 2 bytes.
        if (newline > 0 && buffer.b(newline - 1) == 13) {
            String line = buffer.p(newline - 1, a4.a_2.a);
            buffer.q(2L);
            return line;
        }
        String line = buffer.p(newline, a4.a_2.a);
        buffer.q(1L);
        return line;
    }
}
