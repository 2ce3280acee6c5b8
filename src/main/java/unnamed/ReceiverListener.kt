/*
 * Receives the taps on the receiver labels of a vehicle drawing. An AxleView reports a tap
 * through onAxleUpdated, whose default passes it on to notifyAxleChanged with a ReceiverInfo, whose
 * default passes it on to onReceiverSelected; screens override whichever they need. handleResult takes the result of a receiver operation the
 * screen started.
 */
package unnamed

interface ReceiverListener {
    fun onAxleUpdated(axle: Axle, view: ProgressLabelView, update: Boolean) {
        notifyAxleChanged(axle, ReceiverInfo(axle.receiverId, view, update), update)
    }

    fun notifyAxleChanged(axle: Axle, receiver: ReceiverInfo, frameLockState: Boolean) {
        onReceiverSelected(axle, receiver.labelView, receiver.isSecondLabel)
    }

    /**
     * A receiver label of axle was tapped; isChecked is true for the second (repeater) label.
     */
    fun onReceiverSelected(selected: Axle, receiverView: ProgressLabelView, isChecked: Boolean) {}

    fun handleResult(result: Any?) {}
}
