/*
 * Receives the taps on the receiver labels of a vehicle drawing. An AxleView reports a tap
 * through onAxleUpdated, whose default passes it on to notifyAxleChanged with a ReceiverInfo;
 * screens override whichever they need. handleResult takes the result of a receiver operation the
 * screen started.
 */
package unnamed

interface ReceiverListener {
    fun onAxleUpdated(axle: Axle, view: ProgressLabelView, update: Boolean) {
        notifyAxleChanged(axle, ReceiverInfo(axle.receiverId, view, update), update)
    }

    fun notifyAxleChanged(axle: Axle, receiver: ReceiverInfo, frameLockState: Boolean) {}

    fun handleResult(result: Any?) {}
}
