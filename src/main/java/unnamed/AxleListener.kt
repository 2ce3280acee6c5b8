/*
 * Told when an axle of the vehicle drawing was updated, with the label view of its receiver.
 */
package unnamed

interface AxleListener {
    fun onAxleUpdated(axle: Axle, view: ProgressLabelView, update: Boolean)
}
