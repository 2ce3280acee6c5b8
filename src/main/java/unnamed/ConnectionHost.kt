/*
 * Base activity of the screens that talk to the USB tool (the learning wizard, DTC, security key).
 * While started it registers for the USB service's broadcasts, starts and binds UsbService
 * through a ConnectionAdapter, and lets DeviceLink send through that service. Every broadcast
 * becomes a link state logged through ConnectionLogger, and the current state is shown on the
 * layout's CommunicationStateView (state_view): the content (content_frame) is hidden while the
 * link is not usable; "Search again" on it (device not found) has the service look for the tool
 * again. Its DeviceLink, the device manager, runs the requests of the screen.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.preference.PreferenceManager
import com.evtato.technologies.tpmsdiag.HaldexLite.R
import com.evtato.technologies.ui.views.widgets.CommunicationStateView
import com.evtato.technologies.usb.managers.UsbService
import kotlinx.coroutines.launch

open class ConnectionHost : BaseActivity() {

    /** The binding to UsbService (made on first use); its service is set while connected. */
    private val connectionHolder = LazyValue(ValueFactory(4, this))
    val usbConnection: ConnectionAdapter?
        get() = connectionHolder.value as ConnectionAdapter?

    /** The state view and content frame of the screen, once its layout is set. */
    var viewHolderOwner: ViewHolderOwner? = null

    private val deviceLink = DeviceLink()
    private val usbReceiver = UsbBroadcastReceiver(1, this)
    private var bound = false
    private var serviceSource: (() -> UsbService?)? = null

    fun getDeviceLink(): DeviceLink = deviceLink

    fun deviceManager(): DeviceLink = deviceLink

    /** The device manager, under the name the wizard's readers use. */
    fun delegate(): DeviceLink = deviceLink

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The unit, frequency and ECU preferences are read through these shared statics.
        if (PressureTemperatureUnits.context == null) {
            PressureTemperatureUnits.context = applicationContext
        }
        if (PressureTemperatureUnits.preferences == null) {
            PressureTemperatureUnits.preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                ConnectionLogger.state.collect { showConnectionState(it) }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        ContextCompat.registerReceiver(
            this, usbReceiver, DiagnosticSpecFactory(12).get() as IntentFilter, ContextCompat.RECEIVER_NOT_EXPORTED
        )
        val connection = usbConnection!!
        val source = { connection.service }
        serviceSource = source
        DeviceLink.serviceSource = source
        if (ConnectionLogger.state.value != ConnectionLogger.CONNECTED) {
            setConnectionState(3)
        }
        // Starting the service makes it look for the tool; binding gives its instance.
        val intent = Intent(this, UsbService::class.java)
        startService(intent)
        bound = bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }

    override fun onStop() {
        unregisterReceiver(usbReceiver)
        // Another screen may already have set its own source; only clear ours.
        if (DeviceLink.serviceSource === serviceSource) {
            DeviceLink.serviceSource = null
        }
        serviceSource = null
        val connection = usbConnection
        if (bound && connection != null) {
            unbindService(connection)
        }
        bound = false
        super.onStop()
    }

    /** Called once the service is bound; a service already talking to the tool means connected. */
    open fun onConnected() {
        if (usbConnection?.service?.isActive == true) {
            setConnectionState(2)
        }
    }

    /** Logs a link state by number (see logConnectionState); the state view follows. */
    fun setConnectionState(state: Int) {
        lifecycleScope.launch { logConnectionState(state) }
    }

    /** Shows one link state on the state view and hides or shows the content accordingly. */
    open fun showConnectionState(state: String) {
        val stateView = findViewById<CommunicationStateView?>(R.id.state_view)
        val content = findViewById<View?>(R.id.content_frame)
        when (state) {
            "STATE_COM_NOT_ENABLED" -> showProblem(stateView, content, R.drawable.ic_battery_low_black_136dp, R.color.error, false, R.string.state_message_low_battery)
            "STATE_DEVICE_NOT_FOUND" -> showProblem(stateView, content, R.drawable.ic_no_usb_device_white_136dp, R.color.light_gray, true, R.string.state_message_device_not_found)
            "STATE_DEVICE_DISCONNECTED" -> showProblem(stateView, content, R.drawable.ic_no_usb_device_white_136dp, R.color.light_gray, false, R.string.state_message_disconnected)
            "STATE_DEVICE_CONNECTED" -> {
                stateView?.visibility = View.INVISIBLE
                content?.visibility = View.VISIBLE
            }
        }
    }

    /** The link problem in place of the content: its icon, tint, label (with "not found"), message. */
    private fun showProblem(stateView: CommunicationStateView?, content: View?, icon: Int, tint: Int, notFound: Boolean, message: Int) {
        content?.visibility = View.INVISIBLE
        stateView?.run {
            setIconResource(icon)
            setIconTint(tint)
            setLabelVisible(notFound)
            if (notFound) {
                showDeviceNotFound()
                // "Search again": the service looks for the tool again, as when one is attached.
                findViewById<View>(R.id.mv_button).setOnClickListener { usbConnection?.service?.requestDevicePermission() }
            }
            hideProgress()
            setMessageResource(message)
            visibility = View.VISIBLE
        }
    }
}
