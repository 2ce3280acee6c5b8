/*
 * Handles a tap on an axle frame as a tap on one of its wheels, which VehicleView picks.
 */
package unnamed

interface FrameClickHandler {
    fun onWheelClick(axle: Axle, wheelPosition: Int) {}
}
