/*
 * Makes the selected wheel of the ping screen blink: each run switches the wheel's outline between
 * the highlight colour and none, then runs again after the given delay, until the fragment clears
 * its handler.
 */
package unnamed

import com.evtato.technologies.tpmsdiag.HaldexLite.R

class WheelSelectTask(
    private val fragment: PingSensorFragment,
    private val millis: Long,
    private val key: AxleKey
) : Runnable {
    private var highlighted = false

    override fun run() {
        val wheelView = fragment.pingBinding?.vehicleView?.getWheelView(key) ?: return
        highlighted = !highlighted
        wheelView.setStrokeRes(if (highlighted) R.color.secondary else R.color.transparent)
        fragment.handler.postDelayed(this, millis)
    }
}
