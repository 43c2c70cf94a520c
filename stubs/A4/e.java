// Stand-in for an I/O library's byte buffer: read from the front.
package A4;

import java.io.EOFException;
import java.nio.charset.Charset;
import java.util.Arrays;

public final class e {
    private final byte[] data;
    private int pos;

    public e(byte[] data) {
        this.data = data;
    }

    public byte b(long index) {
        if (index < 0 || pos + index >= data.length) throw new IndexOutOfBoundsException("index " + index);
        return data[(int) (pos + index)];
    }

    /** Reads and consumes byteCount bytes as text. */
    public String p(long byteCount, Charset charset) throws EOFException {
        if (pos + byteCount > data.length) throw new EOFException();
        String text = new String(Arrays.copyOfRange(data, pos, (int) (pos + byteCount)), charset);
        pos += (int) byteCount;
        return text;
    }

    public void q(long byteCount) throws EOFException {
        if (pos + byteCount > data.length) throw new EOFException();
        pos += (int) byteCount;
    }
}
