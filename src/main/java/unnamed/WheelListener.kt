/*
 * Receives the wheel taps of an AxleView: a long press asks whether the wheel may be selected, a
 * tap selects it. wheelPosition is the slot on the axle.
 */
package unnamed

interface WheelListener {
    fun onWheelSelectRequested(axle: Axle, wheelPosition: Int): Boolean

    fun onWheelSelected(axle: Axle, wheelPosition: Int)
}
