/*
 * Looks for the receivers of a vehicle that answer on the link: each position of ecuTypes whose
 * receiver gives its ECU information is read into the vehicle, and the receivers found go to the
 * reader's processWheels under messageId. Positions that do not answer in time are left out.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class WheelListTask(
    private val ecuTypes: List<Int>,
    private val reader: WheelProcedure,
    private val messageId: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val vehicle = reader.activity.vehicle ?: return null
        val found = ArrayList<FilterItem>()
        for (position in ecuTypes) {
            val receiver = vehicle.getReceiver(position)
            try {
                reader.readEcuInfoAndFilter(receiver.identifier, receiver, 0)
                found.add(receiver)
            } catch (e: InvalidPositionException) {
                // no answer: not fitted at this position
            }
        }
        reader.processWheels(found, messageId)
        return found
    }
}
