/*
 * Line settings shared by the USB serial drivers: the diagnostic tool talks at 115200 baud, 8 data
 * bits, no parity and one stop bit. Holds the control-request encodings of the chip families.
 */
package unnamed

import android.hardware.usb.UsbDeviceConnection

object UsbSerialLine {
    const val BAUD_RATE = 115200
    const val TIMEOUT_MS = 5000

    /**
     * CDC line coding: baud rate (little-endian), one stop bit, no parity, 8 data bits.
     */
    fun lineCoding(): ByteArray = byteArrayOf(
        (BAUD_RATE and 0xff).toByte(),
        (BAUD_RATE shr 8 and 0xff).toByte(),
        (BAUD_RATE shr 16 and 0xff).toByte(),
        (BAUD_RATE shr 24 and 0xff).toByte(),
        0, 0, 8
    )

    fun control(connection: UsbDeviceConnection, requestType: Int, request: Int, value: Int, index: Int, data: ByteArray? = null): Int =
        connection.controlTransfer(requestType, request, value, index, data, data?.size ?: 0, TIMEOUT_MS)
}
