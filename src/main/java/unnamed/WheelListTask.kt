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
        val scanner = DelegatingHolder(reader.activity.delegate())
        val response = scanner.awaitResponse(DetectVehiclePresenter.SCAN_TIMEOUT_MS) {
            reader.progressListener?.onProgress(reader.progressId, it)
        }
        @Suppress("UNCHECKED_CAST")
        val found = (scanner.parseResponses(response, 4, ParseMode.STANDARD, PatternVehicleType("[D] [D] [D] [D]")) as List<FilterItem>)
            .filter { it.position in ecuTypes }
        reader.processWheels(found, messageId)
        return found
    }
}
