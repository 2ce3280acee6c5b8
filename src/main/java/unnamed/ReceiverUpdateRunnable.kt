/*
 * UI-thread update of a vehicle screen's receiver, picked by kind: kind 1 fills the receiver label
 * of receiver id's banner up to level percent, the progress of a ping of that receiver.
 */
package unnamed

class ReceiverUpdateRunnable(
    private val fragment: BaseVehicleFragment,
    private val level: Int,
    private val id: Int,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                val label = fragment.getReceiverView(id)?.getBannerView()?.receiverTextView ?: return
                label.setProgressLevel(level)
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
