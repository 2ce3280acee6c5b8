/*
 * The coroutine body the identifier dialog launches when it was opened for index 25: it runs the
 * presenter's hexCounterLoop with the typed identifier, so the remaining wheels get their IDs one
 * after the other. The completion argument is not used: the launching scope completes the body.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class HexCounterLoop(
    private val presenter: SensorLearningPresenter,
    private val identifier: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.hexCounterLoop(identifier)
    }
}
