/*
 * The diagnostics run of the autoloc reader as a coroutine body: kind 1 runs the full autoloc
 * sequence (runResourceProcessor) for the sensor id on the receiver. The completion argument is
 * not used.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class DiagnosticsTask(
    private val reader: AutolocReader,
    private val sensorId: String,
    private val receiver: FilterItem,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 1) {
            reader.runResourceProcessor(sensorId, receiver)
        }
    }
}
