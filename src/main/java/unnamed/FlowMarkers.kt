/*
 * NULL stands for a null value in flows that store their value in a field that is never null.
 */
package unnamed

object FlowMarkers {
    @JvmField
    val NULL = Marker("NULL")
}
