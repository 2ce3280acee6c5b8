/*
 * Takes one finished bulk IN transfer from a USB connection, splits the received bytes into text
 * lines, sends each line as a broadcast and then queues the next read. writeChunks() blocks in
 * requestWait and copies the bytes held in the shared ByteBuffer of transfer.transferHolder. It then
 * clears that buffer. When transfer is a UsbControlTransfer it strips two status bytes from each 64-byte packet; otherwise it keeps
 * every byte. The bytes go into the UsbService line buffer, and writer is queued again on the same
 * buffer so the next transfer can be waited for.
 */
package unnamed;

import android.content.Intent;
import android.hardware.usb.UsbRequest;

import com.evtato.technologies.usb.managers.UsbService;

import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

public final class UsbReadHandler extends UsbRequestBase {
    /**
     * The driver whose waitingForData flag is cleared when data arrives.
     */
    public final UsbDriver owner;
    public final UsbDriver transfer;
    /**
     * While this is null, received bytes are dropped after the buffer is cleared, but the read is
     * still queued again.
     */
    public UsbDeviceMonitor service;
    /**
     * Used without a null check at the end of writeChunks(), so it must be set before any IN
     * transfer completes.
     */
    public UsbRequest writer;

    public UsbReadHandler(UsbDriver transfer, UsbDriver owner) {
        this.transfer = transfer;
        this.owner = owner;
    }

    @Override
    public final void writeChunks() {
        // Blocks until a queued request finishes; on null nothing else happens in this call and no
        // new read is queued.
        UsbRequest request = this.transfer.connection.requestWait();
        if (request != null) {
            // Only bulk endpoints (type 2) with direction 128, the USB IN direction, are handled;
            // other completions are ignored and nothing is queued again.
            if (request.getEndpoint().getType() == 2) {
                if (request.getEndpoint().getDirection() == 128) {
                    DelegatingHolder received = this.transfer.transferHolder;
                    int length;
                    byte[] data;
                    // The lock on transfer.transferHolder guards the ByteBuffer; its position is
                    // how many bytes the transfer wrote, so bytes 0 to position-1 are copied out
                    // before the buffer is reused.
                    synchronized (received) {
                        ByteBuffer buffer = (ByteBuffer) received.primary;
                        length = buffer.position();
                        data = new byte[length];
                        ((Buffer) buffer).position(0);
                        buffer.get(data, 0, length);
                    }
                    UsbDriver device = this.transfer;
                    if (device instanceof UsbControlTransfer) {
                        UsbDriver control = this.owner;
                        // A read with any bytes clears the waitingForData flag of the owner.
                        if (length != 0) {
                            if (control.waitingForData) {
                                control.waitingForData = false;
                            }
                        }
                        DelegatingHolder readBuffer = this.transfer.transferHolder;
                        // Clearing sets position back to 0 so the next read fills the buffer from
                        // the start; the copy above must happen first.
                        synchronized (readBuffer) {
                            ByteBuffer buffer = (ByteBuffer) readBuffer.primary;
                            ((Buffer) buffer).clear();
                        }
                        // Transfers of two bytes or fewer hold nothing beyond the status bytes and
                        // are dropped.
                        if (length > 2) {
                            byte[] payload;
                            if (length > 64) {
                                // Strip the two status bytes at the start of every 64-byte packet
                                int packets = 1;
                                // Counts packets as length divided by 64, rounded up: for length
                                // 130 the loop ends with packets = 3, so the payload is 130 - 6 =
                                // 124 bytes.
                                for (int packetEnd = 64; packetEnd < length; packetEnd = packets * 64) {
                                    packets++;
                                }
                                payload = new byte[length - (packets * 2)];
                                int src = 2;
                                int dst = 0;
                                // Copies the 62 data bytes of each full packet; for 130 bytes it
                                // copies from offsets 2 and 66 and leaves src at 130.
                                while (src - 2 <= length - 64) {
                                    System.arraycopy(data, src, payload, dst, 62);
                                    src += 64;
                                    dst += 62;
                                }
                                int remainder = length - src;
                                // With length 100 the remainder is 34 bytes taken from offset 66;
                                // when length is an exact multiple of 64 the remainder is -2 and
                                // the copy is skipped.
                                if (remainder + 2 > 0) {
                                    System.arraycopy(data, src, payload, dst, remainder);
                                }
                            } else if (length == 2) {
                                payload = new byte[0];
                            } else {
                                // Lengths 3 to 64 form a single packet, so only its first two
                                // bytes are dropped.
                                payload = Arrays.copyOfRange(data, 2, length);
                            }
                            UsbDeviceMonitor monitor = this.service;
                            if (monitor != null) {
                                UsbService usbService = (UsbService) monitor.service;
                                // Each byte goes into the 512-byte line buffer shared through
                                // UsbService, and the write index returns to 0 once 512 bytes
                                // build up without a terminator.
                                for (byte value : payload) {
                                    byte[] line = usbService.lineBuffer;
                                    int position = usbService.linePosition;
                                    int next = usbService.linePosition = position + 1;
                                    line[position] = value;
                                    if (next >= 512) {
                                        usbService.linePosition = 0;
                                    }
                                    // A control character ends the current line
                                    if (value < 32) {
                                        int end = usbService.linePosition;
                                        if (end > 1) {
                                            try {
                                                // The line is decoded without its terminating byte:
                                                // for "OK" followed by byte 10, end is 3 and two
                                                // bytes become the text.
                                                String text = new String(line, 0, end - 1, "UTF-8");
                                                Intent intent = new Intent("com.evtato.technologies.usb.ACTION_USB_DATA_AVAILABLE");
                                                intent.putExtra("com.evtato.technologies.usb.EXTRA_USB_DATA", text);
                                                usbService.sendBroadcast(intent);
                                            } catch (UnsupportedEncodingException e) {
                                                e.printStackTrace();
                                            } finally {
                                                // Reset in finally so the next line starts at index
                                                // 0 even if decoding throws.
                                                usbService.linePosition = 0;
                                            }
                                        } else {
                                            // A control character with no text before it, such as
                                            // the line feed after a carriage return, is dropped, so
                                            // the next line starts at index 0.
                                            usbService.linePosition = 0;
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        DelegatingHolder readBuffer = device.transferHolder;
                        synchronized (readBuffer) {
                            ByteBuffer buffer = (ByteBuffer) readBuffer.primary;
                            ((Buffer) buffer).clear();
                        }
                        UsbDeviceMonitor monitor = this.service;
                        if (monitor != null) {
                            UsbService usbService = (UsbService) monitor.service;
                            // Without the status bytes, every received byte goes through the
                            // same line assembly.
                            for (byte value : data) {
                                byte[] line = usbService.lineBuffer;
                                int position = usbService.linePosition;
                                int next = usbService.linePosition = position + 1;
                                line[position] = value;
                                if (next >= 512) {
                                    usbService.linePosition = 0;
                                }
                                // A control character ends the current line
                                if (value < 32) {
                                    int end = usbService.linePosition;
                                    if (end > 1) {
                                        try {
                                            String text = new String(line, 0, end - 1, "UTF-8");
                                            Intent intent = new Intent("com.evtato.technologies.usb.ACTION_USB_DATA_AVAILABLE");
                                            intent.putExtra("com.evtato.technologies.usb.EXTRA_USB_DATA", text);
                                            usbService.sendBroadcast(intent);
                                        } catch (UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        } finally {
                                            usbService.linePosition = 0;
                                        }
                                    } else {
                                        // A control character with no text before it, such as the
                                        // line feed after a carriage return, is dropped, so the
                                        // next line starts at index 0.
                                        usbService.linePosition = 0;
                                    }
                                }
                            }
                        }
                    }
                    UsbRequest nextRequest = this.writer;
                    DelegatingHolder source = this.transfer.transferHolder;
                    ByteBuffer nextBuffer;
                    synchronized (source) {
                        nextBuffer = (ByteBuffer) source.primary;
                    }
                    // Queues the next read into the cleared shared buffer with a length of 16384,
                    // so the read cycle continues.
                    nextRequest.queue(nextBuffer, 16384);
                }
            }
        }
    }
}
