/*
 * Buttons of the preset sensor screen, chosen by kind: 1 to 4 go to the first, previous, next and
 * last wheel, 5 pings the current wheel. They act on the sensor learning presenter of the host
 * activity's current step, and do nothing while there is none.
 */
package unnamed

import android.view.View
import com.evtato.technologies.tpmsdiag.procedures.LearningActivity

class SensorClickListener(private val kind: Int, private val fragment: PresetSensorFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = fragment.activity as? LearningActivity ?: return
        val presenter = activity.currentPresenter as? SensorLearningPresenter ?: return
        when (kind) {
            1 -> presenter.setWheelIndex(0)
            2 -> presenter.setWheelIndex(presenter.wheelIndex - 1)
            3 -> presenter.setWheelIndex(presenter.wheelIndex + 1)
            4 -> presenter.setWheelIndex(presenter.wheelPositions.size - 1)
            else -> presenter.view?.reselectWheel()
        }
    }
}
