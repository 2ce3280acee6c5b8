/*
 * The axle thresholds of the sensor step: a tap on an axle's frame in the step's drawing opens
 * the threshold dialog (HighPressureDialogFragment) for that axle, with the vehicle's client, its
 * warning temperature and its high-pressure warning rate; the dialog's Done comes back through the
 * step's AxleValueListener to store, which puts the nominal pressure and the warning and alert
 * rates on the axle's wheels (on every axle's when the dialog says so) and the high-pressure
 * warning rate and the warning temperature on the vehicle.
 */
package unnamed

import android.os.Bundle
import com.evtato.technologies.tpmsdiag.procedures.LearningActivity

class AxleThresholds(private val fragment: PingSensorFragment) : CheckBoxListener {

    override fun onWheelClick(axle: Axle, wheelPosition: Int) {
        if (!fragment.isActive()) return
        val vehicle = (fragment.activity as? LearningActivity)?.vehicle ?: return
        val dialog = HighPressureDialogFragment()
        dialog.arguments = Bundle().apply {
            putParcelable("client", vehicle.settings)
            putParcelable("axleValue", axle)
            putInt("temperature", vehicle.warningTemperature)
            putFloat("highWarningRateValue", vehicle.referencePressure)
        }
        // The dialog's buttons hand the values to their target fragment, the step.
        @Suppress("DEPRECATION")
        dialog.setTargetFragment(fragment, 0)
        dialog.show(fragment.parentFragmentManager, TAG)
    }

    companion object {
        const val TAG = "axleThresholdsDialog"

        /**
         * Stores the values confirmed for the axle axleIndex of the receiver that axleId names
         * (axleId is receiverId * 8 + axleIndex), or for every axle of the vehicle.
         */
        @JvmStatic
        fun store(
            vehicle: TpmsVehicle?, axleId: Int, axleIndex: Int, pressure: Int, highWarningRate: Float,
            warningRate: Float, alertRate: Float, temperature: Int, onAllAxles: Boolean
        ) {
            vehicle ?: return
            for (i in 0 until vehicle.receivers.size()) {
                val receiver = vehicle.receivers.valueAt(i)
                for (axle in receiver.axles) {
                    if (!onAllAxles && (receiver.id != axleId / 8 || axle.axleIndex != axleIndex)) continue
                    for (wheel in axle.wheels) {
                        wheel.nominalValue = pressure
                        wheel.warningRate = warningRate
                        wheel.alertRate = alertRate
                    }
                }
            }
            vehicle.referencePressure = highWarningRate
            vehicle.warningTemperature = temperature
        }
    }
}
