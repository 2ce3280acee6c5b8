/*
 * Click listener of one wheel of an AxleView: reports the wheel's slot as selected.
 */
package unnamed

import android.view.View
import com.evtato.technologies.vehicleui.views.AxleView
import com.evtato.technologies.vehicleui.views.WheelView

class WheelClickListener(
    private val wheelView: WheelView,
    private val axleView: AxleView,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (wheelView.visibility == View.VISIBLE) {
            axleView.wheelListener?.onWheelSelected(axleView.axle, index)
        }
    }
}
