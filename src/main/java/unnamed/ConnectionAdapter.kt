/*
 * The connection of a ConnectionHost to the USB service: holds the service while it is bound and
 * tells the host once it is connected.
 */
package unnamed

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.evtato.technologies.usb.managers.UsbService

class ConnectionAdapter(private val host: ConnectionHost) : ServiceConnection {
    var service: UsbService? = null
        private set

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        service = (binder as? UsbBinder)?.service
        host.onConnected()
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        service = null
    }
}
