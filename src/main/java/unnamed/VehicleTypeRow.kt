/*
 * One row of the vehicle type help: the sample the row explains (a header, an axle, a receiver or
 * a whole vehicle), the code shown for it and the string resource that explains it.
 */
package unnamed

class VehicleTypeRow(
    @JvmField val item: Any,
    @JvmField val code: String,
    @JvmField val descriptionId: Int
)

/** Sample of a section header row of the vehicle type help; it shows no code of its own. */
class HeaderItem(
    @JvmField val kind: Int,
    @JvmField val code: String,
    @JvmField val state: WheelPosition
)
