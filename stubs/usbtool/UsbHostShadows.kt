/*
 * Stand-in for the phone's USB host side under Robolectric (registered as shadows in
 * src/test/resources/robolectric.properties): the permission dialog, the opened device
 * connection and its transfer requests, wired to the UsbTool on the phone's port.
 * - UsbManagerShadow: requestPermission is answered as a user who allows the tool does: the
 *   permission is granted and the app's pending intent is sent. openDevice connects to the tool.
 * - UsbConnectionShadow: bulk OUT transfers hand their bytes to the tool; the bytes the tool sends
 *   fill the queued IN requests, which requestWait returns one by one (blocking, as on a phone);
 *   after close, requestWait returns null.
 * - UsbRequestShadow: initialize keeps the endpoint (getEndpoint gives it back) and queue returns
 *   at once, as on a phone; the data arrives later through requestWait.
 */
package usbtool

import android.app.PendingIntent
import android.content.Intent
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import android.hardware.usb.UsbRequest
import android.os.Handler
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowUsbManager
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.concurrent.TimeoutException

@Implements(UsbManager::class)
class UsbManagerShadow : ShadowUsbManager() {

    /** The user allows the app to use the tool: the answer comes back as the app's broadcast. */
    @Implementation
    protected fun requestPermission(device: UsbDevice, pendingIntent: PendingIntent) {
        if (UsbTool.on(device) == null) return
        grantPermission(device)
        val context = RuntimeEnvironment.getApplication()
        val result = Intent()
            .putExtra(UsbManager.EXTRA_DEVICE, device)
            .putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true)
        Handler(Looper.getMainLooper()).post { pendingIntent.send(context, 0, result) }
    }

    @Implementation
    override fun openDevice(device: UsbDevice): UsbDeviceConnection? {
        val tool = UsbTool.on(device) ?: return null
        val connection = super.openDevice(device) ?: return null
        val link = Shadow.extract<UsbConnectionShadow>(connection)
        link.tool = tool
        tool.plug(link)
        return connection
    }
}

@Implements(UsbDeviceConnection::class)
class UsbConnectionShadow {
    /** The device end of the connection; null once unplugged. */
    @Volatile
    var tool: UsbTool? = null

    private val lock = Object()
    private val incoming = ArrayDeque<Byte>()
    private val queued = ArrayDeque<Pending>()
    private val completed = ArrayDeque<UsbRequest>()
    private var closed = false

    private class Pending(val request: UsbRequest, val buffer: ByteBuffer, val length: Int)

    @Implementation
    protected fun claimInterface(usbInterface: UsbInterface, force: Boolean): Boolean = tool != null

    @Implementation
    protected fun releaseInterface(usbInterface: UsbInterface): Boolean = true

    /** Line settings and modem lines: the tool takes them all. */
    @Implementation
    protected fun controlTransfer(type: Int, request: Int, value: Int, index: Int, buffer: ByteArray?, length: Int, timeout: Int): Int =
        if (tool != null) length else -1

    @Implementation
    protected fun controlTransfer(type: Int, request: Int, value: Int, index: Int, buffer: ByteArray?, offset: Int, length: Int, timeout: Int): Int =
        if (tool != null) length else -1

    @Implementation
    protected fun bulkTransfer(endpoint: UsbEndpoint, buffer: ByteArray, length: Int, timeout: Int): Int =
        bulkTransfer(endpoint, buffer, 0, length, timeout)

    @Implementation
    protected fun bulkTransfer(endpoint: UsbEndpoint, buffer: ByteArray, offset: Int, length: Int, timeout: Int): Int {
        val device = tool ?: return -1
        device.fromHost(buffer.copyOfRange(offset, offset + length))
        return length
    }

    @Implementation
    protected fun requestWait(): UsbRequest? = synchronized(lock) {
        while (completed.isEmpty() && !closed) lock.wait()
        completed.poll()
    }

    @Implementation
    protected fun requestWait(timeout: Long): UsbRequest? = synchronized(lock) {
        val end = System.currentTimeMillis() + timeout
        while (completed.isEmpty() && !closed) {
            val left = end - System.currentTimeMillis()
            if (left <= 0) throw TimeoutException()
            lock.wait(left)
        }
        completed.poll()
    }

    @Implementation
    protected fun close() {
        synchronized(lock) {
            closed = true
            queued.clear()
            lock.notifyAll()
        }
        tool?.unplug(this)
        tool = null
    }

    /** The tool was pulled out: nothing more arrives or leaves. */
    fun unplugged() {
        tool = null
    }

    /** Bytes from the tool to the phone; they fill the queued IN requests in order. */
    fun toHost(bytes: ByteArray) = synchronized(lock) {
        if (closed) return
        bytes.forEach { incoming.add(it) }
        deliver()
    }

    internal fun queue(request: UsbRequest, buffer: ByteBuffer, length: Int): Boolean = synchronized(lock) {
        if (closed) return false
        queued.add(Pending(request, buffer, length))
        deliver()
        true
    }

    internal fun cancel(request: UsbRequest): Boolean = synchronized(lock) {
        queued.removeAll { it.request === request }
    }

    private fun deliver() {
        while (incoming.isNotEmpty() && queued.isNotEmpty()) {
            val pending = queued.poll()
            var count = 0
            while (incoming.isNotEmpty() && count < pending.length && pending.buffer.hasRemaining()) {
                pending.buffer.put(incoming.poll())
                count++
            }
            completed.add(pending.request)
        }
        lock.notifyAll()
    }
}

@Implements(UsbRequest::class)
class UsbRequestShadow {
    @RealObject
    private lateinit var request: UsbRequest

    private var link: UsbConnectionShadow? = null
    private var endpoint: UsbEndpoint? = null

    @Implementation
    protected fun initialize(connection: UsbDeviceConnection, endpoint: UsbEndpoint): Boolean {
        this.link = Shadow.extract(connection)
        this.endpoint = endpoint
        return true
    }

    @Implementation
    protected fun getEndpoint(): UsbEndpoint? = endpoint

    @Implementation
    protected fun queue(buffer: ByteBuffer, length: Int): Boolean = link?.queue(request, buffer, length) ?: false

    @Implementation
    protected fun queue(buffer: ByteBuffer): Boolean = queue(buffer, buffer.remaining())

    @Implementation
    protected fun cancel(): Boolean = link?.cancel(request) ?: false

    @Implementation
    protected fun close() {
        link?.cancel(request)
        link = null
    }
}
