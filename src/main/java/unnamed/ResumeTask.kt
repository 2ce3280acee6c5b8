/*
 * Work a LearningActivity launches on its lifecycle scope, picked by kind. Kind 2 runs when the
 * USB link connects: it yields once, so the connection callback finishes and the step on screen
 * sees the link before it acts, then resumes the target's step presenter when a target is given.
 */
package unnamed

import com.evtato.technologies.tpmsdiag.procedures.LearningActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.yield

class ResumeTask(private val kind: Int, private val target: Any?, private val arity: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> {
                yield()
                ((target as? LearningActivity)?.currentPresenter as? StepPresenter)?.start()
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
