/*
 * Callbacks of a read-system-info screen: its presenter is given untyped, the presenter reports
 * progress, messages and errors and asks the user to choose among several receivers, and the
 * vehicle view forwards receiver, axle and selection events. Most screens handle only some of
 * them.
 */
package unnamed

interface PingCallbacks : StatusDialog {
    fun setPresenter(value: Any?)

    fun getPresenter(): Any?

    fun showReceiverChooser(applicationId: Int, receiverMapEntries: List<FilterItem?>)

    fun onReceiverChanged(index: Int)

    fun onCloseRequested()

    fun onReceiverList(vehicle: TpmsVehicle?)

    fun onStopRequested()

    fun onItemClick(selection: Axle, position: Int)

    fun onSelection(vehicle: Axle, position: FrameView)

    fun onCount(item: Int)

    fun onReceiverSelected(selected: Axle, receiverView: ReceiverTextView, isChecked: Boolean)

    fun onProgress(index: Int, percent: Int)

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

    fun onNoReceiver(index: Int)

    fun onMessage(message: String, duration: Int)

    fun onError(error: String, duration: Int)

    fun onPreview(selection: Axle, position: Int): Boolean

    fun onReceiverUpdate(item: FilterItem)
}
