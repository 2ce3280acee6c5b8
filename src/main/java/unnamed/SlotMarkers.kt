/*
 * States of a state flow slot besides a waiting continuation: IDLE (nothing new) and PENDING (a
 * new value waits to be read).
 */
package unnamed

object SlotMarkers {
    @JvmField
    val IDLE = Marker("NONE")

    @JvmField
    val PENDING = Marker("PENDING")
}
