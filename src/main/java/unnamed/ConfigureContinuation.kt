/*
 * The configure task of a step, run as a coroutine body: kind 0 runs the sensor learning of a
 * SensorLearningPresenter and hands the sensor lines it collected to the presenter's screen on
 * the main thread (MultiStateCoroutine's offer block, id 1); kind 1 reads the whole configuration
 * of the receiver at position of a TpmsConfigPresenter. The completion argument is not used: the
 * launching scope completes the body.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConfigureContinuation private constructor(
    private val target: Any,
    private val position: Int,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    constructor(target: Any, completion: Continuation<*>?, kind: Int) : this(target, WheelProcedure.NO_POSITION, kind)

    constructor(presenter: TpmsConfigPresenter, position: Int, completion: Continuation<*>?, kind: Int) :
        this(presenter as Any, position, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val presenter = target as SensorLearningPresenter
                val record = presenter.runLearning() as SensorDataRecord
                @Suppress("UNCHECKED_CAST")
                val offer = MultiStateCoroutine(presenter, record, null, 1) as suspend CoroutineScope.() -> Any?
                withContext(Dispatchers.Main, offer)
            }
            else -> {
                val presenter = target as TpmsConfigPresenter
                val receiver = presenter.ecuData.getReceiver(position)
                runSetupRoutine(presenter, receiver.identifier, receiver)
            }
        }
    }
}
