/*
 * Checks that BufferUtilKt.readUtf8Line returns a line without its CRLF or LF terminator and
 * consumes that terminator, so the next read starts on the following line, including when the
 * first line is empty.
 */
package app.io.bytes;

import static org.junit.Assert.assertEquals;

import okio.Buffer;

import org.junit.Test;

public class BufferUtilKtTest {
    private static Buffer buffer(String text) {
        return new Buffer().writeUtf8(text);
    }

    @Test
    public void readsLineAndDropsItsTerminator() throws Exception {
        Buffer crlf = buffer("ab\r\ncd\n");
        // The second argument is the index of the \n: 3 in "ab\r\ncd\n". So the \r at index 2 is
        // dropped too, and "cd\n" is left.
        assertEquals("ab", BufferUtilKt.readUtf8Line(crlf, 3));
        assertEquals("cd\n", crlf.readUtf8(3));

        Buffer lf = buffer("ab\ncd");
        assertEquals("ab", BufferUtilKt.readUtf8Line(lf, 2));
        assertEquals("cd", lf.readUtf8(2));

        Buffer empty = buffer("\nx");
        assertEquals("", BufferUtilKt.readUtf8Line(empty, 0));
        assertEquals("x", empty.readUtf8(1));
        assertEquals('a', BufferUtilKt.HEX_DIGITS[10]);
    }
}
