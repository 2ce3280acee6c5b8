/*
 * Destination of raw bytes: a single byte, or a slice of an array.
 */
package unnamed;

import java.io.IOException;

public interface ByteSink {
    void write(int b) throws IOException;

    void write(byte[] b, int off, int len) throws IOException;
}
