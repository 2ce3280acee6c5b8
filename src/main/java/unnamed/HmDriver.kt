/*
 * Driver of a CH34x USB serial chip: serial init, then the baud rate prescaler and divisor
 * registers and the 8N1 line control register, written with vendor requests.
 */
package unnamed

import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection

class HmDriver(device: UsbDevice, connection: UsbDeviceConnection) : UsbDriver(device, connection) {
    init {
        UsbSerialLine.control(connection, 0x40, 0xA1, 0, 0)
        var factor = 1532620800 / UsbSerialLine.BAUD_RATE
        var divisor = 3
        while (factor > 0xfff0 && divisor > 0) {
            factor = factor shr 3
            divisor--
        }
        factor = 0x10000 - factor
        UsbSerialLine.control(connection, 0x40, 0x9A, 0x1312, (factor and 0xff00) or divisor)
        UsbSerialLine.control(connection, 0x40, 0x9A, 0x0F2C, factor and 0xff)
        UsbSerialLine.control(connection, 0x40, 0x9A, 0x2518, 0x00C3)
    }
}
