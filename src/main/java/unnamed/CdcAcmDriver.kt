/*
 * Driver of a USB CDC-ACM serial device: on creation it sets the line coding and raises DTR and
 * RTS on the communication interface.
 */
package unnamed

import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection

class CdcAcmDriver(device: UsbDevice, connection: UsbDeviceConnection) : UsbDriver(device, connection) {
    init {
        UsbSerialLine.control(connection, 0x21, 0x20, 0, 0, UsbSerialLine.lineCoding())
        UsbSerialLine.control(connection, 0x21, 0x22, 0x03, 0)
    }
}
