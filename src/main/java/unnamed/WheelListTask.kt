/*
 * Looks for the receivers of a vehicle that answer on the link: a receiver search, whose receivers
 * at the positions of ecuTypes become receiver items (identifier and software, one per position,
 * in position order) that go to the reader's processWheels under messageId. The search's progress
 * is shown for the reader's current position.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class WheelListTask(
    private val ecuTypes: List<Int>,
    private val reader: WheelProcedure,
    private val messageId: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val response = DelegatingHolder(reader.activity.delegate()).awaitResponse(DetectVehiclePresenter.SCAN_TIMEOUT_MS) {
            reader.progressListener?.onProgress(reader.progressId, it)
        }
        val found = DetectVehiclePresenter.receiversFound(response)
            .filter { it.position in ecuTypes }.distinctBy { it.position }.sortedBy { it.position }
        reader.processWheels(found, messageId)
        return found
    }
}
