/*
 * Closeable sink for typed values, with most write methods taking an extra int word next to the
 * value.
 */
package unnamed;

import java.io.Closeable;

public interface CosOutput extends Closeable {
    void writeLong(int word, long value);

    void flush();

    void writeDouble(double value, int word);

    void writeInt(int value);

    void writeBytes(int word, byte[] value);

    void writeString(String text, int word);
}
