/*
 * Receives taps on the frame of an AxleView.
 */
package unnamed

interface FrameListener {
    fun onReceiverTouch(axle: Axle, frame: FrameView?)
}
