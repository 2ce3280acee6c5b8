/*
 * Click listener of the parts of an AxleView: kind 0 is the frame, reported to its frame listener;
 * kinds 1 and 2 are the first and the second receiver label, reported to its receiver listener.
 */
package unnamed

import android.view.View
import com.evtato.technologies.vehicleui.views.AxleView

class AxleClickListener(private val axleView: AxleView, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> axleView.frameListener?.onReceiverTouch(axleView.axle, axleView.frameView)
            1 -> axleView.receiverListener?.onAxleUpdated(axleView.axle, axleView.receiverTextView, false)
            2 -> axleView.receiverListener?.onAxleUpdated(axleView.axle, axleView.secondReceiverTextView, true)
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
