package app.io.bytes;

import java.io.EOFException;

import kotlin.text.Charsets;

import okio.Buffer;

public abstract class BufferUtilKt {
    public static final byte[] HEX_DIGITS;

    static {
        // Index i holds the lowercase digit for nibble value i, so 10 maps to 'a'.
        HEX_DIGITS = "0123456789abcdef".getBytes(Charsets.UTF_8);
    }

    /* Reads up to the newline index and drops a trailing '\r' together with the '\n'. */
    public static final String readUtf8Line(Buffer buffer, long newline) throws EOFException {
        // The newline > 0 guard stops a read before the first byte. For "ab\r\n" with newline 3,
        // this returns "ab" and skips 2 bytes.
        if (newline > 0 && buffer.getByte(newline - 1) == '\r') {
            String line = buffer.readString(newline - 1, Charsets.UTF_8);
            buffer.skip(2L);
            return line;
        }
        String line = buffer.readString(newline, Charsets.UTF_8);
        buffer.skip(1L);
        return line;
    }
}
