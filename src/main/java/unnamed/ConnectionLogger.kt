/*
 * Holds the current state of the link to the USB device by name (STATE_DEVICE_CONNECTED,
 * STATE_DEVICE_DISCONNECTED, ...). log records a new state and writes it to the system log; the
 * connection host shows every state on its CommunicationStateView, and sessions wait on it for the
 * connected state.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object ConnectionLogger {
    const val CONNECTED = "STATE_DEVICE_CONNECTED"

    private val current = MutableStateFlow("STATE_DEVICE_NOT_FOUND")

    val state: StateFlow<String>
        get() = current

    @JvmStatic
    fun log(state: String) {
        Log.d("ConnectionState", state)
        current.value = state
    }
}
