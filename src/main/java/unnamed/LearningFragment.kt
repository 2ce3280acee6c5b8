/*
 * Base for learning-procedure screens; subclasses supply the preset, per-wheel value and vehicle
 * binding. The final lifecycle overrides, which subclasses can't change, tie the screen to the
 * presenter. onResume starts it, and onPause and onDestroyView select stage 6. onStop copies the
 * sensor data of each selection back into the activity's vehicle, clears the selections, then
 * notifies the activity.
 */
package unnamed

import com.evtato.technologies.tpmsdiag.procedures.LearningActivity

abstract class LearningFragment : BaseFragment(), FragmentHost, EcuReadListener,
    WheelEventListener {

    /**
     * While this is null, every presenter step in the lifecycle is skipped.
     */
    var presenter: LearningPresenter? = null

    abstract fun applyPreset(preset: ColorPair?)

    abstract fun updateValue(axleKey: AxleKey, wheel: Wheel?)

    abstract fun bindState(tpmsVehicle: TpmsVehicle?)

    /**
     * Returns true for every axle click.
     */
    override fun onWheelSelectRequested(axle: Axle, axleIndex: Int): Boolean = true

    final override fun onResume() {
        super.onResume()
        presenter?.start()
    }

    final override fun onPause() {
        super.onPause()
        presenter?.apply {
            val activity: LearningActivity = tpmsActivity
            // Needs at least seven stages, or indexing throws.
            select(activity.steps()[6])
            activity.onSelectionCleared()
        }
    }

    final override fun onStop() {
        super.onStop()
        presenter?.apply {
            val activity: LearningActivity = tpmsActivity
            // Keys must be AxleKey and values Wheel or null; a null value clears that wheel's
            // sensorData, and an empty wheel slot is skipped.
            for ((key, value) in selections.entries) {
                val vehicle = activity.vehicle
                if (vehicle != null) {
                    val axleKey = key as AxleKey
                    // The receiver, axle and wheel indices must all be in range, or the lookup
                    // throws.
                    val axle = vehicle.getReceiver(axleKey.receiverId).axles[axleKey.axleIndex]
                    val wheel = axle.wheels[axleKey.wheelIndex]
                    if (wheel != null) {
                        wheel.sensorData = (value as Wheel?)?.sensorData
                    }
                }
            }
            this.selections.clear()
            activity.onValuesUpdated()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.apply {
            select(tpmsActivity.steps()[6])
        }
    }

    final override fun getState(): Any? {
        return presenter
    }
}
