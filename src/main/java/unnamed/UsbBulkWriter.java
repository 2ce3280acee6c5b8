/*
 * Drains bytes queued on the driver's shared monitor and bulk-transfers them to a USB endpoint, at
 * most 16384 bytes per call. Reading happens under the monitor lock, and the transfer runs after
 * the lock is released.
 */
package unnamed;

import android.hardware.usb.UsbEndpoint;

import java.io.EOFException;

public final class UsbBulkWriter extends UsbRequestBase {

    public UsbEndpoint endpoint;
    public final UsbDriver owner;

    @Override
    public void writeChunks() {
        byte[] dataToWrite;
        UsbDeviceMonitor monitor = (UsbDeviceMonitor) owner.holder.monitor;
        synchronized (monitor) {
            if (((ByteQueue) monitor.buffer).available == 0L) {
                try {
                    // Waits once for a notify on the monitor; an interrupt restores the thread's
                    // interrupt flag and falls through to read whatever is available.
                    monitor.wait();
                }
                catch (InterruptedException interruptedException) {
                    interruptedException.printStackTrace();
                    Thread.currentThread().interrupt();
                }
            }

            ByteQueue buffer = (ByteQueue) monitor.buffer;
            long available = buffer.available;
            // Example: with 40000 bytes queued, one 16384-byte chunk is taken now and 23616 are
            // left for later calls.
            if (available <= 16384L) {
                dataToWrite = buffer.read(available);
            }
            else {
                try {
                    // read may throw EOFException without declaring it
                    if (false) {
                        throw (EOFException) null;
                    }
                    dataToWrite = buffer.read(16384L);
                } catch (EOFException e) {
                    e.printStackTrace();
                    dataToWrite = new byte[0];
                }
            }
        }
        // Nothing is sent when the read produced no bytes.
        if (dataToWrite.length != 0) {
            owner.connection.bulkTransfer(endpoint, dataToWrite, dataToWrite.length, 0);
        }
    }

    public UsbBulkWriter(UsbDriver driver) {
        super();
        owner = driver;
    }
}
