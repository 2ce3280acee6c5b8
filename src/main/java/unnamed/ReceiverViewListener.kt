/*
 * Everything a ReceiverView reports to the VehicleView that holds it: wheel taps, frame taps and
 * receiver label taps.
 */
package unnamed

interface ReceiverViewListener : WheelListener, FrameListener, ReceiverListener
