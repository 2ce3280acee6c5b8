/*
 * Receives the wheel events of a whole VehicleView. Screens override the pair of names that suits
 * them: onWheelLongClick and onWheelClick, or onSensorLongClick and onSensorSelected; each default
 * hands on to the next name, and a long press that nobody handles is not consumed. onItemClick
 * reports a tap on an axle as a whole.
 */
package unnamed

interface WheelEventListener {
    fun onWheelSelectRequested(axle: Axle, wheelPosition: Int): Boolean = onWheelLongClick(axle, wheelPosition)

    fun onWheelSelected(axle: Axle, wheelPosition: Int) = onWheelClick(axle, wheelPosition)

    fun onWheelLongClick(axle: Axle, wheelPosition: Int): Boolean = onSensorLongClick(axle, wheelPosition)

    fun onWheelClick(axle: Axle, wheelPosition: Int) = onSensorSelected(axle, wheelPosition)

    fun onSensorLongClick(axle: Axle, index: Int): Boolean = false

    fun onSensorSelected(axle: Axle, index: Int) {}

    fun onItemClick(axle: Axle, axleIndex: Int): Boolean = false
}
