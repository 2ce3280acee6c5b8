/*
 * Runs once the context of an activity is available, which happens during its creation. Kind 1
 * injects a LearningActivity: the first call creates its component and marks it injected, later
 * calls do nothing.
 */
package unnamed

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import com.evtato.technologies.tpmsdiag.procedures.LearningActivity

class InjectionListener(private val target: Any, private val kind: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        when (kind) {
            1 -> {
                val activity = target as LearningActivity
                if (!activity.injected) {
                    activity.injected = true
                    activity.provide()
                }
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
