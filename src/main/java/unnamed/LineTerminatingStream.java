/*
 * Output filter that counts the bytes written through it. writeNewline emits an LF only if no
 * newline was the last thing it wrote, so consecutive calls yield a single LF.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class LineTerminatingStream extends FilterOutputStream {

    public static final byte[] CRLF = {
        13,
        10
    };
    public static final byte[] LF = {
        10
    };
    public long bytesWritten;
    public boolean lastWasNewline;

    public LineTerminatingStream(OutputStream output) {
        super(output);
    }

    @Override
    public final void write(int b) throws IOException {
        // Any ordinary write clears the flag, so the next writeNewline emits again.
        lastWasNewline = false;
        out.write(b);
        bytesWritten++;
    }

    @Override
    public final void write(byte[] b, int off, int len) throws IOException {
        lastWasNewline = false;
        out.write(b, off, len);
        bytesWritten += len;
    }

    public final void writeNewline() throws IOException {
        if (!lastWasNewline) {
            // FilterOutputStream.write(byte[]) routes through the overridden three-argument write,
            // which clears the flag and adds 1 to the count. That is why the flag is set only
            // afterwards.
            write(
                LF
            );
            lastWasNewline = true;
        }
    }

}
