/*
 * Receives axle-frame taps of a VehicleView, as wheel taps, and the changes of the axle check
 * boxes of a VehicleViewChanging.
 */
package unnamed

interface CheckBoxListener : FrameClickHandler {
    fun onAxleChecked(axle: Axle, checked: Boolean) {}
}
