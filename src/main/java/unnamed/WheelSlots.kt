/*
 * Builds the order in which the learning step visits the wheels: a wheel slot is a wheel's place
 * on its axle (0 and 1 on one side, 2 and 3 on the other), and a slot of an axle counts only when
 * the axle has a wheel there that takes a sensor: one drawn and not inactive.
 */
package unnamed

object WheelSlots {
    /**
     * The keys of slot on each axle, in the order of axles.
     */
    @JvmStatic
    fun collect(slot: Int, axles: List<Axle>): List<AxleKey> {
        val keys = ArrayList<AxleKey>()
        for (axle in axles) {
            append(keys, axle, slot)
        }
        return keys
    }

    @JvmStatic
    fun append(keys: MutableList<AxleKey>, axle: Axle, slot: Int) {
        val wheels = axle.wheels.toList()
        if (slot < wheels.size && wheels[slot].state.visible && !wheels[slot].state.isInactive()) {
            keys.add(AxleKey(axle.receiverIndex, axle.index, slot))
        }
    }
}
