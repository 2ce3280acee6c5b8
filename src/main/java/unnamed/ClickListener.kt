/*
 * Click listener whose kind picks the action. On the sensor ping screen: 0 opens the identifier
 * keypad for the current wheel, 1 opens it for the prefix of identifiers filled in automatically,
 * 2 to 5 move through the wheels, 6 pings the current wheel. On the switch-wheels screen, kind 3
 * is a tap on the stored wheel, which puts its sensor back. On the detect-vehicle screen every
 * button goes to the step's presenter, which tells them apart by their ids. Kind 0 with any other
 * target hands the click to the target.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.evtato.technologies.tpmsdiag.HaldexLite.R
import com.evtato.technologies.tpmsdiag.procedures.LearningActivity

class ClickListener private constructor(
    private val target: Any,
    private val kind: Int,
    private val holder: Any?
) : View.OnClickListener {

    constructor(kind: Int, target: Any) : this(target, kind, null)

    constructor(fragment: PingSensorFragment, kind: Int) : this(fragment as Any, kind, null)

    /**
     * holder keeps the screen's views for the action.
     */
    constructor(kind: Int, holder: Any, target: Any) : this(target, kind, holder)

    override fun onClick(v: View) {
        val fragment = target as? PingSensorFragment
        if (fragment != null) {
            when (kind) {
                0 -> showIdentifierKeypad(fragment, IDENTIFIER_INDEX, 8)
                1 -> showIdentifierKeypad(fragment, PREFIX_INDEX, 6)
                2, 3, 4, 5 -> fragment.onNavigationClick(v)
                else -> fragment.reselectWheel()
            }
            return
        }
        val switchWheels = target as? SwitchWheelsFragment
        if (switchWheels != null && kind == 3) {
            // The stored sensor goes back to the wheel it was last taken from.
            val presenter = switchWheels.presenter ?: return
            val stored = presenter.stored ?: return
            presenter.onWheelSelected(stored.first as AxleKey)
            return
        }
        val detect = target as? DetectVehicleFragment
        if (detect != null) {
            ((detect.activity as? LearningActivity)?.currentPresenter as? DetectVehiclePresenter)?.onClick(v.id)
            return
        }
        (target as View.OnClickListener).onClick(v)
    }

    /**
     * The keypad starts with the identifier the current wheel holds, unless that is one of the
     * markers for a wheel without a sensor; index tells the keypad's OK action what to do.
     */
    private fun showIdentifierKeypad(fragment: PingSensorFragment, index: Int, length: Int) {
        val presenter = fragment.presenter ?: return
        if (presenter.wheelIndex !in presenter.wheelPositions.indices) return
        val current = presenter.wheelStates[presenter.getCurrentWheel()]?.sensorId ?: ""
        val text = if (index == IDENTIFIER_INDEX && current !in Wheel.excludedSensorIds.value) current else ""
        val dialog = IdentifierDialogFragment()
        dialog.arguments = Bundle().apply {
            putString("hint", fragment.getString(if (index == IDENTIFIER_INDEX) R.string.hint_sensor_identifier else R.string.hint_sensor_identifier_prefix))
            putString("text", text)
            putInt("nbChar", length)
            putInt("index", index)
        }
        dialog.show(fragment.childFragmentManager, "identifierDialogFragment")
    }

    companion object {
        /**
         * The keypad's identifier is given to the current wheel.
         */
        const val IDENTIFIER_INDEX = 24

        /**
         * The keypad's identifier is the prefix of identifiers filled in for the remaining wheels.
         */
        const val PREFIX_INDEX = 25
    }
}
