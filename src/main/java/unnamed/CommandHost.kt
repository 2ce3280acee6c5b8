/*
 * The screen a configuration write or reset procedure reports to: the procedure registers as its
 * controller, and the screen shows the progress, the vehicle found, the step reached, failure and
 * completion.
 */
package unnamed

interface CommandHost : ProgressListener {
    fun setController(controller: Any?)

    fun getController(): Any?

    /**
     * A procedure registers itself when it is built.
     */
    fun register(controller: Any) {
        setController(controller)
    }

    fun onIdle()

    fun onEvent(source: EventSource, payload: EventPayload, flag: Boolean)

    fun onVisibilityChanged(isVisible: Boolean)

    fun setReceiverIndex(i: Int)

    fun updateProgress(length: Int, index: Int)

    fun showVehicle(vehicle: TpmsVehicle?)

    fun onStatus(status: Int)

    fun onResult(code: Int)

    fun showFailed()

    fun showDone(vehicle: TpmsVehicle?)
}
