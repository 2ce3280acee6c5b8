/*
 * Growable first-in, first-out byte queue used as the USB write buffer. Bytes are appended at the
 * tail and read from the head; available is the number of queued bytes. It does no locking of its
 * own: the UsbDeviceMonitor that owns it is the lock its users hold. Written in Kotlin so that read
 * throws EOFException without declaring it, as UsbBulkWriter expects.
 */
package unnamed

import java.io.EOFException

class ByteQueue {
    /** Number of bytes queued and not yet read. */
    @JvmField
    var available: Long = 0

    private var data = ByteArray(1024)
    private var head = 0

    /** Appends all of bytes at the tail, growing the storage when needed. */
    fun write(bytes: ByteArray) {
        val size = available.toInt()
        if (head + size + bytes.size > data.size) {
            // Move the queued bytes to the front first; grow only when that is not enough.
            val needed = size + bytes.size
            val target = if (needed > data.size) ByteArray(maxOf(needed, data.size * 2)) else data
            System.arraycopy(data, head, target, 0, size)
            data = target
            head = 0
        }
        System.arraycopy(bytes, 0, data, head + size, bytes.size)
        available += bytes.size
    }

    /**
     * Removes and returns the next count bytes. Asking for more than is queued throws
     * EOFException and leaves the queue unchanged.
     */
    fun read(count: Long): ByteArray {
        if (count < 0 || count > available) {
            throw EOFException("requested $count bytes, $available queued")
        }
        val result = data.copyOfRange(head, head + count.toInt())
        head += count.toInt()
        available -= count
        if (available == 0L) {
            head = 0
        }
        return result
    }

    /** Drops every queued byte. */
    fun clear() {
        head = 0
        available = 0
    }
}
