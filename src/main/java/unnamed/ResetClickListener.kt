/*
 * Buttons of the reset screen: 0 retries after a failure and 2 starts the reset, both through the
 * reset controller; 1 restarts the screen at its first step.
 */
package unnamed

import android.view.View

class ResetClickListener(private val fragment: ResetVehicleFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            1 -> fragment.showStep(1)
            else -> {
                fragment.showStep(4)
                fragment.resetController?.start()
            }
        }
    }
}
