/*
 * The remote receivers of a vehicle: the optional and one-shot receiver positions, paired
 * remotely, each needing its own identifier unless ignored.
 */
package unnamed

object RemoteReceivers {
    /**
     * Keys in vehicle.receivers of its remote receivers, in key order; none for a null vehicle.
     */
    @JvmStatic
    fun keysOf(vehicle: TpmsVehicle?): List<Int> {
        val receivers = vehicle?.receivers ?: return emptyList()
        val keys = ArrayList<Int>()
        for (i in 0 until receivers.size()) {
            if (receivers.valueAt(i).isRemote()) {
                keys.add(receivers.keyAt(i))
            }
        }
        return keys
    }
}
