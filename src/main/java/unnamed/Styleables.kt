/*
 * The styleable attribute arrays of the vehicle and wheel views.
 */
package unnamed

import com.evtato.technologies.tpmsdiag.HaldexLite.R

object Styleables {
    @JvmField
    val vehicleViewAttrs: IntArray = R.styleable.VehicleView

    @JvmField
    val wheelViewAttrs: IntArray = R.styleable.WheelView
}
