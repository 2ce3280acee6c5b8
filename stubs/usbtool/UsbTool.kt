/*
 * Stand-in for the USB diagnostic tool (a serial CDC device) plugged into the phone, and the
 * vehicle behind it. attach() puts it on the phone's USB port (Robolectric's UsbManager lists it,
 * and the system's attach broadcast goes out unless announce is false); detach() pulls it out.
 * The app opens it through UsbHostShadows; every line the app writes to it (a request frame, see
 * ToolFrames) is decoded, answered by the addressed ECU of [vehicle] through ToolCommands, and
 * the answer line is sent back; a receiver search (ReceiverSearch), and a request to the
 * broadcast address FFFFFFFF, are answered by every receiver. Requests to an address with no ECU,
 * or with a damaged frame, get no answer, as on a bus.
 */
package usbtool

import android.content.Context
import android.content.Intent
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class UsbTool(val vehicle: SimulatedVehicle = SimulatedVehicle.standard()) {

    /** A CDC serial device: a communication interface and a data interface with bulk IN and OUT. */
    val device: UsbDevice = UsbDevice.Builder(
        "/dev/bus/usb/001/002", VENDOR_ID, PRODUCT_ID, 2, 0, 0, "Diagnostic tools", "TPMS diagnostic interface",
        "1.0", arrayOf(configuration()), "0001", false, false, false, false, false
    ).build(object : IUsbSerialReader.Stub() {
        override fun getSerial(packageName: String?): String = "0001"
    })

    /** What ends each answer line: a line feed, or a carriage return and a line feed. */
    @Volatile
    var lineEnd = "\n"

    @Volatile
    private var link: UsbConnectionShadow? = null
    private val received = StringBuilder()

    /** Plugs the tool into the phone; with [announce] false, no attach broadcast reaches the app. */
    fun attach(announce: Boolean = true): UsbTool {
        current = this
        shadowOf(usbManager()).addOrUpdateUsbDevice(device, false)
        if (announce) broadcast(UsbManager.ACTION_USB_DEVICE_ATTACHED)
        return this
    }

    /** Pulls the tool out: the open connection goes dead and the system says the device is gone. */
    fun detach() {
        shadowOf(usbManager()).removeUsbDevice(device)
        link?.unplugged()
        link = null
        if (current === this) current = null
        broadcast(UsbManager.ACTION_USB_DEVICE_DETACHED)
    }

    internal fun plug(connection: UsbConnectionShadow) {
        link = connection
        synchronized(received) { received.setLength(0) }
    }

    internal fun unplug(connection: UsbConnectionShadow) {
        if (link === connection) link = null
    }

    /** Bytes the app wrote: complete lines (ended by CR or LF) are answered in order. */
    internal fun fromHost(bytes: ByteArray) {
        val lines = ArrayList<String>()
        synchronized(received) {
            for (byte in bytes) {
                val char = (byte.toInt() and 0xff).toChar()
                if (char == '\r' || char == '\n') {
                    if (received.isNotEmpty()) lines.add(received.toString())
                    received.setLength(0)
                } else {
                    received.append(char)
                }
            }
        }
        lines.forEach { answer(it) }
    }

    private fun answer(line: String) {
        val found = synchronized(vehicle) { ReceiverSearch.answers(vehicle, line) ?: SensorRadio.answers(vehicle, line) }
        if (found != null) return found.forEach { send(it) }
        val request = ToolFrames.parse(line) ?: return
        // A request to the broadcast address reaches every receiver, and each may answer.
        val answers = synchronized(vehicle) {
            val ecus = if (request.address == ToolFrames.BROADCAST) vehicle.ecus.values.toList()
                       else listOfNotNull(vehicle.ecu(request.address))
            ecus.mapNotNull { ToolCommands.answer(it, request) }
        }
        answers.forEach { send(ToolFrames.answer(request, it)) }
    }

    private fun send(line: String) {
        link?.toHost((line + lineEnd).toByteArray(Charsets.US_ASCII))
    }

    private fun broadcast(action: String) {
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(action).putExtra(UsbManager.EXTRA_DEVICE, device))
    }

    companion object {
        /** A vendor and product that the app's driver selection takes as a CDC serial device. */
        const val VENDOR_ID = 0x04D8
        const val PRODUCT_ID = 0x000A

        /** The tool on the phone's port, if any. */
        @Volatile
        var current: UsbTool? = null
            private set

        /** The tool that is [device], while it is plugged in. */
        fun on(device: UsbDevice): UsbTool? = current?.takeIf { it.device.deviceName == device.deviceName }

        /** Unplugs whatever a previous run left on the port, without telling anyone. */
        fun reset() {
            current = null
        }

        private fun usbManager(): UsbManager =
            RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE) as UsbManager

        private fun configuration(): UsbConfiguration {
            val control = UsbInterface(0, 0, "CDC control", UsbConstants.USB_CLASS_COMM, 2, 1)
            control.setEndpoints(arrayOf(UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_INT, 16, 16)))
            val data = UsbInterface(1, 0, "CDC data", UsbConstants.USB_CLASS_CDC_DATA, 0, 0)
            data.setEndpoints(arrayOf(
                UsbEndpoint(0x02, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0),
                UsbEndpoint(0x82, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)
            ))
            return UsbConfiguration(1, "Serial", 0x80, 50).apply { setInterfaces(arrayOf(control, data)) }
        }
    }
}
