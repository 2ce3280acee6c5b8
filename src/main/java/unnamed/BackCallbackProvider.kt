/*
 * Lazy back-press callbacks, picked by kind: 14 is the callback of a LearningActivity, which turns
 * a back press into a step back.
 */
package unnamed

import androidx.activity.OnBackPressedCallback
import com.evtato.technologies.tpmsdiag.procedures.LearningActivity

class BackCallbackProvider(private val kind: Int, private val owner: Any) : () -> OnBackPressedCallback {
    override fun invoke(): OnBackPressedCallback = when (kind) {
        14 -> object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                (owner as LearningActivity).goPrevious()
            }
        }
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
