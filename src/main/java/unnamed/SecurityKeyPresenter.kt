/*
 * Drives a security-key screen on top of a UDS session controller. When built, it registers itself
 * on the view and builds a response waiter from the activity's device link. waitForDevice shows
 * status 0, waits for one device response and runs its frames through a filter, map and chain
 * pipeline over a fresh TpmsVehicle. onError resets progress and shows the error text in a dialog.
 */
package unnamed

import com.evtato.technologies.tpmsdiag.procedures.setSecurityKey.SetSecurityKeyActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SecurityKeyPresenter(
    vehicleActivity: SetSecurityKeyActivity,
    @JvmField val view: SetSecurityKeyFragment
) : UdsSessionController(vehicleActivity) {

    init {
        // Runs during construction, so the view can reach this presenter before any request is
        // made.
        view.securityKeyState = this
    }

    /**
     * Index i lines up across this list, brandNames and vehicleTypes, so reordering one means
     * reordering all three.
     */
    @JvmField val trailerTypes = listOf(
        KeyBrand.GENERIC_TRAILER,
        KeyBrand.OEM_TRAILER,
        KeyBrand.WIELTON,
        KeyBrand.GENERIC_TRUCK_BUS,
        KeyBrand.FORD,
        KeyBrand.KB_TRUCK_BUS
    )
    val brandNames = arrayOf(
        "GENERIC_TRAILER",
        "HALDEX",
        "WIELTON",
        "GENERIC_TRUCK_BUS",
        "FORD",
        "KB_TRUCK_BUS"
    )
    @JvmField val vehicleTypes = listOf(
        KeyBrand.GENERIC_TRAILER,
        KeyBrand.OEM_TRAILER,
        KeyBrand.WIELTON,
        KeyBrand.GENERIC_TRUCK_BUS,
        KeyBrand.FORD,
        KeyBrand.KB_TRUCK_BUS
    )
    @JvmField var connection: Job? = null
    @JvmField val dispatcher = ResponseWaiter(vehicleActivity.getDeviceLink())

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Status 100 and a visible button put the screen back into its idle state after a run or a
     * failure.
     */
    fun resetProgress() {
        reset()
        view.showStatus(100)
        view.setButtonVisible(true)
    }

    /**
     * Sets the key the screen shows, unless a search or key write is already running in
     * connection: hides the button, waits for the tool and looks for the receivers, which are then
     * offered to the user, or the lack of one is reported (MultiStateCoroutine block 5). Picking
     * one writes the key to it (KeyRotationTask).
     */
    fun setSecurityKey() {
        if (connection?.isActive == true) return
        view.setButtonVisible(false)
        connection = launch {
            waitForConnection()
            val receivers = waitForDevice() as List<*>
            @Suppress("UNCHECKED_CAST")
            val offer = MultiStateCoroutine(receivers, this, null, 5) as suspend CoroutineScope.() -> Unit
            sessionScope.launch(block = offer)
        }
    }

    /**
     * Ends the receiver search: its progress timer stops and the progress shows as complete.
     */
    fun stopSearch() {
        dispatcher.timer?.cancel()
        dispatcher.timer = null
        view.showStatus(100)
    }

    suspend fun waitForDevice(): Any? {
        view.showStatus(0)
        // Waits up to 4 seconds for the device to answer
        val response = dispatcher.awaitResponse(4000L, RequestAction(14, this)) as DeviceResponse
        val tpmsVehicle = TpmsVehicle()
        val source = CollectionUtils.asSequence(response.frames)
        // The filter and map steps both receive the same new TpmsVehicle, with codes 0 and 1
        // selecting each step's action.
        val filtered = FilterSequence(source, true, VehicleStateAction(tpmsVehicle, 0))
        val mapped = MapSequence(filtered, VehicleStateAction(tpmsVehicle, 1))
        val chained = ChainedSequence(mapped, StatelessAction(26), 1)
        return SequenceCollector.collect(SimpleSequence(4, chained))
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        resetProgress()
        // Falls back to "error" when the exception carries no message.
        val msg = e.message ?: "error"
        view.showKeyDialog(msg)
    }
}
