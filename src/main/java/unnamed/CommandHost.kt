/*
 * The screen a configuration write or reset procedure reports to: the procedure registers as its
 * controller, and the screen shows the progress, the vehicle found, the step reached, failure and
 * completion. The write procedure's own progress calls (ProgressListener) map onto these: the
 * vehicle to show, the receiver written or failed, the progress value and the end of the work.
 */
package unnamed

interface CommandHost : ProgressListener {
    fun setController(controller: Any?)

    fun getController(): Any?

    /**
     * A procedure registers itself when it is built.
     */
    override fun register(command: ProcedureCommand) {
        setController(command)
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

    override fun onVehicleReady(vehicle: TpmsVehicle?) {
        showVehicle(vehicle)
    }

    override fun onVehicleSelected(vehicle: TpmsVehicle?) {
        showDone(vehicle)
    }

    override fun onSelectionCleared() {
        setReceiverIndex(WheelProcedure.NO_POSITION)
    }

    override fun onReceiverSent(receiver: Int) {
        onResult(receiver)
    }

    override fun onReceiverFailed(receiver: Int) {
        showFailed()
    }

    override fun onProgress(receiver: Int, progress: Int) {
        updateProgress(receiver, progress)
    }

    override fun setBusy(busy: Boolean) {
        if (!busy) onIdle()
    }

    override fun showMessage(messageRes: Int) {
        onStatus(messageRes)
    }

    override fun hideProgress() {
        onIdle()
    }
}
