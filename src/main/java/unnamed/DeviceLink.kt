/*
 * The device manager of a connection host: its SendCheckManager sends the requests of the
 * screen's sessions and checks the answers, one check at a time; reset stops the check in
 * progress. The companion's send writes one command line to the USB tool through the service the
 * current host is bound to; without a bound service or an open driver the line is dropped (the
 * checks send again on their timer).
 */
package unnamed

import com.evtato.technologies.usb.managers.UsbService

class DeviceLink {
    @JvmField
    val checks = SendCheckManager()

    /** The request layer of this host. */
    fun sendCheckManager(): SendCheckManager = checks

    /** Stops the running check, its send timer and its pending send. */
    fun reset() {
        checks.cancelJobs()
    }

    companion object {
        /** Gives the service the current host is bound to; set by the host while it is started. */
        @Volatile
        @JvmStatic
        var serviceSource: (() -> UsbService?)? = null

        @JvmStatic
        fun send(message: String) {
            val service = serviceSource?.invoke() ?: return
            service.driver?.write((message + "\r\n").toByteArray(Charsets.UTF_8))
        }
    }
}
