/*
 * Adapts a ByteSink to the OutputStream API by forwarding every write, whether a single byte or a
 * slice, to the sink unchanged.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class WriterOutputStream extends OutputStream {
    public final ByteSink sink;

    public WriterOutputStream(ByteSink sink) {
        this.sink = sink;
    }

    @Override
    public final void write(byte[] b) throws IOException {
        // A whole-array write becomes a slice starting at offset 0 and covering the full length.
        this.sink.write(b, 0, b.length);
    }

    @Override
    public final void write(byte[] b, int off, int len) throws IOException {
        this.sink.write(b, off, len);
    }

    @Override
    public final void write(int b) throws IOException {
        this.sink.write(b);
    }
}
