/*
 * Presenter of the vehicle-selection step. It becomes the timer of its screen, which starts it on
 * resume: start lets the screen rebuild its pages from vehicles, optionally through the wheel
 * mapping. A vehicle chosen on the screen goes, with its client settings, to ActionDispatcher mode
 * 1, which installs it on the activity unless the same one is already there. listener then
 * refreshes the activity's Next button for the step on screen.
 */
package unnamed

import com.evtato.technologies.tpmsdiag.procedures.LearningActivity

class SelectVehiclePresenter(
    @JvmField val activity: LearningActivity,
    @JvmField val view: SelectVehicleView,
    vehicles: List<TpmsVehicle>
) : StepPresenter {

    val vehicles: List<TpmsVehicle> = ArrayList(vehicles)

    /**
     * When true the screen shows the vehicles with their axle codes swapped by WheelMapping.
     */
    var useMapping: Boolean = false

    val listener = SelectionListener()

    /**
     * The presenter that owns the step's lifecycle, this one.
     */
    val host: SelectVehiclePresenter
        get() = this

    init {
        view.timer = this
    }

    override fun start() {
        view.updateUi()
    }

    /**
     * Selects the vehicle of a layout with the given client settings.
     */
    fun forwardOnLayout(layout: VehicleLabel, settings: Client) {
        ActionDispatcher(1, this).invoke(layout, settings)
    }

    fun forwardOnStop() {
        listener.notifyChanged()
    }

    inner class SelectionListener {
        /**
         * On the receiver step, Next follows whether the newly selected vehicle is configured.
         */
        fun notifyChanged() {
            val steps = activity.steps()
            val index = activity.currentIndex
            if (index in steps.indices && steps[index] == ConfigStep.SET_RECEIVER) {
                activity.setNextEnabled(activity.vehicle?.isConfigured() ?: false)
            }
        }
    }
}
