package app.io.bytes;

import static org.junit.Assert.assertEquals;

import A4.e;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class BufferUtilKtTest {
    private static e buffer(String text) {
        return new e(text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void readsLineAndDropsItsTerminator() throws Exception {
        e crlf = buffer("ab\r\ncd\n");
        assertEquals("ab", BufferUtilKt.readUtf8Line(crlf, 3));
        assertEquals("cd\n", crlf.p(3, a4.a_2.a));

        e lf = buffer("ab\ncd");
        assertEquals("ab", BufferUtilKt.readUtf8Line(lf, 2));
        assertEquals("cd", lf.p(2, a4.a_2.a));

        e empty = buffer("\nx");
        assertEquals("", BufferUtilKt.readUtf8Line(empty, 0));
        assertEquals("x", empty.p(1, a4.a_2.a));
        assertEquals('a', BufferUtilKt.HEX_DIGITS[10]);
    }
}
