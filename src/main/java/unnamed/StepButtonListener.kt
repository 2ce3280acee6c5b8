/*
 * Click listener of the wizard's buttons: kind 0 is Next, kind 1 is Previous. Next first has the
 * step on screen keep its choices in the vehicle (EcuReadListener.saveConfiguration).
 */
package unnamed

import android.view.View
import com.evtato.technologies.tpmsdiag.HaldexLite.R
import com.evtato.technologies.tpmsdiag.procedures.LearningActivity

class StepButtonListener(private val activity: LearningActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                (activity.supportFragmentManager.findFragmentById(R.id.content_frame) as? EcuReadListener)?.saveConfiguration()
                activity.goNext()
            }
            1 -> activity.goPrevious()
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
