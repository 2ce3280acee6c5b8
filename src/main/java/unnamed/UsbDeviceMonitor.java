/*
 * Two roles share this class. Built with the UsbService, it is the service's device monitor: the
 * read handler of the open driver reaches the service through it to assemble and broadcast the
 * received lines. Built without arguments, it is a driver's write buffer: bytes to send are queued
 * in buffer under this object's lock, and the bulk writer waits on the same lock until some are
 * there.
 */
package unnamed;

public final class UsbDeviceMonitor {
    /** The UsbService for the device-monitor role, null for the write-buffer role. */
    public final Object service;
    /** The ByteQueue of the write-buffer role, null for the device-monitor role. */
    public final Object buffer;

    public UsbDeviceMonitor(Object service) {
        this.service = service;
        this.buffer = null;
    }

    public UsbDeviceMonitor() {
        this.service = null;
        this.buffer = new ByteQueue();
    }

    /** Write-buffer role: queues bytes and wakes the bulk writer. */
    public void put(byte[] bytes) {
        synchronized (this) {
            ((ByteQueue) buffer).write(bytes);
            notifyAll();
        }
    }

    /** Write-buffer role: drops whatever has not been sent yet. */
    public void clear() {
        synchronized (this) {
            ((ByteQueue) buffer).clear();
        }
    }
}
