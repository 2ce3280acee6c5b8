/*
 * Reads the big-endian values of a font file from a byte array, moving forward as it reads.
 * readInt reads an unsigned 16-bit value (such as an advance width), readShort a signed one (such
 * as a side bearing). Reading past the end fails with an unchecked EOFException.
 */
package unnamed;

import java.io.EOFException;
import java.io.UncheckedIOException;

public final class DataReader {
    private final byte[] data;
    private int position;

    public DataReader(byte[] data) {
        this.data = data;
    }

    public DataReader(byte[] data, int position) {
        this.data = data;
        this.position = position;
    }

    public int getPosition() {
        return this.position;
    }

    private int readByte() {
        if (this.position >= this.data.length) {
            throw new UncheckedIOException(new EOFException("Unexpected end of font data at " + this.position));
        }
        return this.data[this.position++] & 0xFF;
    }

    public int readInt() {
        int high = readByte();
        return (high << 8) | readByte();
    }

    public short readShort() {
        return (short) readInt();
    }
}
