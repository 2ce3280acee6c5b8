/*
 * Serial driver over one attached USB device: finds a bulk IN and a bulk OUT endpoint, claims
 * their interface, then runs a read thread (UsbReadHandler, fed by a queued UsbRequest) and a
 * write thread (UsbBulkWriter, draining the write buffer). The bring-up order is isSupported,
 * open, reset, claimInterface, startReading, startWriting; after open, ready tells that reads are
 * queued asynchronously and the first read has to be queued on readHandler.writer with the buffer
 * held in transferHolder. The device-specific drivers extend this class and may pick the data
 * interface themselves before isSupported looks for one.
 */
package unnamed;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbRequest;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public abstract class UsbDriver {
    /** Holds the write buffer that the bulk writer drains. */
    public static final class Buffers {
        public final UsbDeviceMonitor monitor = new UsbDeviceMonitor();
    }

    public final UsbDevice device;
    public final UsbDeviceConnection connection;
    /** Write side: the queue of bytes waiting for the bulk OUT endpoint. */
    public final Buffers holder = new Buffers();
    /** Read side: its primary slot is the 16384-byte ByteBuffer that IN transfers fill. */
    public final DelegatingHolder transferHolder = new DelegatingHolder(29);

    /** Interface carrying the bulk endpoints; a subclass may set it before isSupported. */
    public UsbInterface dataInterface;
    public UsbEndpoint inEndpoint;
    public UsbEndpoint outEndpoint;

    public UsbReadHandler readHandler;
    public UsbBulkWriter writer;
    /** True once open has set up asynchronous reading. */
    public boolean ready;
    /** Set while no byte has arrived since the last read was queued; cleared by the reader. */
    public volatile boolean waitingForData = true;

    public UsbDriver(UsbDevice device, UsbDeviceConnection connection) {
        this.device = device;
        this.connection = connection;
    }

    /**
     * Finds the interface holding one bulk IN and one bulk OUT endpoint (the preset dataInterface
     * first, then every interface in order); false when the device has none.
     */
    public boolean isSupported() {
        if (dataInterface != null && findEndpoints(dataInterface)) {
            return true;
        }
        for (int index = 0; index < device.getInterfaceCount(); index++) {
            UsbInterface candidate = device.getInterface(index);
            if (findEndpoints(candidate)) {
                dataInterface = candidate;
                return true;
            }
        }
        return false;
    }

    private boolean findEndpoints(UsbInterface candidate) {
        UsbEndpoint in = null;
        UsbEndpoint out = null;
        for (int index = 0; index < candidate.getEndpointCount(); index++) {
            UsbEndpoint endpoint = candidate.getEndpoint(index);
            if (endpoint.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) {
                continue;
            }
            if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                if (in == null) in = endpoint;
            } else if (out == null) {
                out = endpoint;
            }
        }
        if (in == null || out == null) {
            return false;
        }
        inEndpoint = in;
        outEndpoint = out;
        return true;
    }

    /** Builds the read request on the IN endpoint and the two worker threads. */
    public void open() {
        UsbRequest request = new UsbRequest();
        request.initialize(connection, inEndpoint);
        readHandler = new UsbReadHandler(this, this);
        readHandler.writer = request;
        writer = new UsbBulkWriter(this);
        writer.endpoint = outEndpoint;
        ready = true;
    }

    /** Empties both buffers, so nothing from an earlier session is read or sent. */
    public void reset() {
        synchronized (transferHolder) {
            ((Buffer) (ByteBuffer) transferHolder.primary).clear();
        }
        holder.monitor.clear();
        waitingForData = true;
    }

    public boolean claimInterface() {
        return connection.claimInterface(dataInterface, true);
    }

    public void startReading() {
        if (readHandler != null) {
            readHandler.start();
        }
    }

    public void startWriting() {
        if (writer != null) {
            writer.start();
        }
    }

    /** Queues bytes for the bulk writer. */
    public void write(byte[] bytes) {
        holder.monitor.put(bytes);
    }

    /** Stops both threads, cancels the pending read and gives the interface and connection back. */
    public void close() {
        if (readHandler != null) {
            readHandler.stopThread();
            if (readHandler.writer != null) {
                readHandler.writer.cancel();
                readHandler.writer.close();
            }
        }
        if (writer != null) {
            writer.stopThread();
            writer.interrupt();
        }
        ready = false;
        if (dataInterface != null) {
            connection.releaseInterface(dataInterface);
        }
        connection.close();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + device.getDeviceName() + ")";
    }
}
