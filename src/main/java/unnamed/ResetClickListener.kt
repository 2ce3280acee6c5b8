/*
 * Buttons of the reset screen: 0 retries after a failure and 2 starts the reset, both through the
 * reset controller, which resets the receivers of the activity's vehicle (runResetRoutine) unless a
 * reset already runs; 1 restarts the screen at its first step.
 */
package unnamed

import android.view.View

class ResetClickListener(private val fragment: ResetVehicleFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            1 -> fragment.showStep(1)
            else -> {
                val command = fragment.resetController ?: return
                val vehicle = command.activity.vehicle ?: return
                if (command.isRunning) return
                fragment.showStep(4)
                command.prepare()
                command.writeJob = command.launchJob { runResetRoutine(vehicle, command) }
            }
        }
    }
}
