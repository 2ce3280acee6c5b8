/*
 * Long-click listener of one wheel of an AxleView: asks the wheel listener whether the slot may be
 * selected; the press is consumed when it answers true.
 */
package unnamed

import android.view.View
import com.evtato.technologies.vehicleui.views.AxleView
import com.evtato.technologies.vehicleui.views.WheelView

class WheelLongClickListener(
    private val wheelView: WheelView,
    private val axleView: AxleView,
    private val index: Int
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        if (wheelView.visibility != View.VISIBLE) return false
        return axleView.wheelListener?.onWheelSelectRequested(axleView.axle, index) ?: false
    }
}
