/*
 * UI-thread update of a vehicle screen's receiver, picked by kind: kind 1 shows the drawable iconId
 * behind the receiver label of receiver id's banner.
 */
package unnamed

import androidx.core.content.ContextCompat

class ReceiverUpdateRunnable(
    private val fragment: BaseVehicleFragment,
    private val iconId: Int,
    private val id: Int,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                val context = fragment.context ?: return
                val label = fragment.getReceiverView(id)?.getBannerView()?.receiverTextView ?: return
                ContextCompat.getDrawable(context, iconId)?.let { label.setProgressBackground(it) }
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
