/*
 * Assigns the current wheel an ID made of the typed prefix and the wheel's location code in hex,
 * once per remaining wheel position, 100 ms apart. HexCounterLoop is that loop as the block a
 * coroutine is launched with.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun SensorLearningPresenter.hexCounterLoop(ecu: String) {
    val count = (wheelIndex until wheelPositions.size).count()
    for (index in 0 until count) {
        val hex = wheelStates.getValue(getCurrentWheel()).localId.toString(16)
        assignSensorId(ecu + TextPadding.pad(2, hex, "0", true))
        delay(100)
    }
}

/**
 * Runs presenter.hexCounterLoop(prefix) in the coroutine it is launched in. completion is the
 * place a compiled suspend lambda keeps its caller's continuation; the launch passes its own, so
 * it is not used.
 */
class HexCounterLoop(
    private val presenter: SensorLearningPresenter,
    private val prefix: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val loop: suspend () -> Unit = { presenter.hexCounterLoop(prefix) }
        return loop.startCoroutineUninterceptedOrReturn(continuation)
    }
}
