/*
 * Callbacks of a read-system-info screen: its presenter is given untyped, the presenter reports
 * progress, messages and errors and asks the user to choose among several receivers, and the
 * vehicle view forwards receiver, axle and selection events. Most screens handle only some of
 * them. Such a screen is also the view of the reading step (LearningListener) and a presenter host
 * (FragmentHost): the step's calls that it has no own callback for map onto the ones above.
 */
package unnamed

interface PingCallbacks : StatusDialog, LearningListener, FragmentHost {
    fun setPresenter(value: Any?)

    override fun showReceiverChooser(applicationId: Int, receiverMapEntries: List<FilterItem?>)

    fun onReceiverChanged(index: Int)

    fun onCloseRequested()

    fun onReceiverList(vehicle: TpmsVehicle?)

    fun onStopRequested()

    fun onItemClick(selection: Axle, position: Int)

    fun onSelection(vehicle: Axle, position: FrameView)

    fun onCount(item: Int)

    fun onReceiverSelected(selected: Axle, receiverView: ReceiverTextView, isChecked: Boolean)

    override fun onProgress(index: Int, percent: Int)

    fun onUpdateProgress(
        flag: Int,
        status: Int,
        percent: Int,
        minVoltage: Float,
        voltageRange: Float,
        transmitRange: Float,
        receiverLocation: Int,
        hasReceiverLocation: Boolean
    )

    override fun onNoReceiver(index: Int)

    fun onMessage(message: String, duration: Int)

    fun onError(error: String, duration: Int)

    fun onPreview(selection: Axle, position: Int): Boolean

    fun onReceiverUpdate(item: FilterItem)

    /**
     * The procedure that reads for this screen becomes its presenter.
     */
    override fun register(procedure: Any) {
        setPresenter(procedure)
    }

    override fun attach(presenter: Any) {
        setPresenter(presenter)
    }

    /**
     * The read button is hidden while a read runs and shown again once it is over.
     */
    override fun setCompleted(completed: Boolean) {
        setButtonVisible(completed)
    }

    override fun showError(message: String, code: Int) {
        onError(message, code)
    }

    /**
     * The read has ended, on an error or not.
     */
    override fun close() {
        setCompleted(true)
    }

    /**
     * A receiver that the white or black list of the ECU kind holds back is shown as an update of
     * that receiver.
     */
    override fun handleWheel(ecuData: FilterItem) {
        onReceiverUpdate(ecuData)
    }
}
