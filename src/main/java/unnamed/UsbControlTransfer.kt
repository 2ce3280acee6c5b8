/*
 * Driver of an FTDI-type USB serial chip, set up entirely with vendor control transfers: reset,
 * 8N1 data format, then the baud rate divisor of its 3 MHz base clock.
 */
package unnamed

import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection

class UsbControlTransfer(device: UsbDevice, connection: UsbDeviceConnection) : UsbDriver(device, connection) {
    init {
        UsbSerialLine.control(connection, 0x40, 0x00, 0, 0)
        UsbSerialLine.control(connection, 0x40, 0x04, 0x0008, 0)
        UsbSerialLine.control(connection, 0x40, 0x03, baudDivisor(UsbSerialLine.BAUD_RATE), 0)
    }

    companion object {
        /**
         * Eighths of the divisor are coded in the top bits in this order.
         */
        private val FRACTION_CODES = intArrayOf(0, 3, 2, 4, 1, 5, 6, 7)

        fun baudDivisor(baud: Int): Int {
            val eighths = 3000000 * 8 / baud
            return (eighths / 8) or (FRACTION_CODES[eighths % 8] shl 14)
        }
    }
}
