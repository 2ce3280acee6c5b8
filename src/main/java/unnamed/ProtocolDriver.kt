/*
 * Driver of the two USB serial chip families set up with a class or vendor line request: mode 1
 * a CP210x (interface enable, baud rate, 8N1, DTR and RTS), mode 0 a PL2303 (CDC line coding on
 * interface 0). detached and claimed tell whether the kernel driver was detached and the
 * interface claimed; iface is the interface the driver uses.
 */
package unnamed

import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbInterface

class ProtocolDriver(device: UsbDevice, connection: UsbDeviceConnection, val mode: Int) : UsbDriver(device, connection) {
    @JvmField
    var detached: Boolean = true

    @JvmField
    var claimed: Boolean = true

    @JvmField
    var iface: UsbInterface? = if (device.interfaceCount > 0) device.getInterface(0) else null

    init {
        if (mode == 1) {
            UsbSerialLine.control(connection, 0x41, 0x00, 0x0001, 0)
            val baud = UsbSerialLine.BAUD_RATE
            val rate = byteArrayOf(
                (baud and 0xff).toByte(), (baud shr 8 and 0xff).toByte(),
                (baud shr 16 and 0xff).toByte(), (baud shr 24 and 0xff).toByte()
            )
            UsbSerialLine.control(connection, 0x41, 0x1E, 0, 0, rate)
            UsbSerialLine.control(connection, 0x41, 0x03, 0x0800, 0)
            UsbSerialLine.control(connection, 0x41, 0x07, 0x0303, 0)
        } else {
            UsbSerialLine.control(connection, 0x21, 0x20, 0, 0, UsbSerialLine.lineCoding())
        }
    }
}
