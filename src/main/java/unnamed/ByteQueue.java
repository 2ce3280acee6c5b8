/*
 * Growable first-in, first-out byte queue used as the USB write buffer. Bytes are appended at the
 * tail and read from the head; available is the number of queued bytes. It does no locking of its
 * own: the UsbDeviceMonitor that owns it is the lock its users hold.
 */
package unnamed;

import java.io.EOFException;
import java.util.Arrays;

public final class ByteQueue {
    /** Number of bytes queued and not yet read. */
    public long available;

    private byte[] data = new byte[1024];
    private int head;

    /** Appends all of bytes at the tail, growing the storage when needed. */
    public void write(byte[] bytes) {
        int size = (int) available;
        if (head + size + bytes.length > data.length) {
            // Move the queued bytes to the front first; grow only when that is not enough.
            int needed = size + bytes.length;
            byte[] target = needed > data.length ? new byte[Math.max(needed, data.length * 2)] : data;
            System.arraycopy(data, head, target, 0, size);
            data = target;
            head = 0;
        }
        System.arraycopy(bytes, 0, data, head + size, bytes.length);
        available += bytes.length;
    }

    /**
     * Removes and returns the next count bytes. Asking for more than is queued throws
     * EOFException and leaves the queue unchanged.
     */
    public byte[] read(long count) throws EOFException {
        if (count < 0 || count > available) {
            throw new EOFException("requested " + count + " bytes, " + available + " queued");
        }
        byte[] result = Arrays.copyOfRange(data, head, head + (int) count);
        head += (int) count;
        available -= count;
        if (available == 0) {
            head = 0;
        }
        return result;
    }

    /** Drops every queued byte. */
    public void clear() {
        head = 0;
        available = 0;
    }
}
