/*
 * Names one wheel position of a vehicle: the receiver, the axle of that receiver and the wheel on
 * that axle. Equal keys name the same position, so keys index the wheel maps of the learning
 * steps and find wheel views in a VehicleView.
 */
package unnamed

data class AxleKey(val receiverId: Int, val axleIndex: Int, val wheelIndex: Int)
