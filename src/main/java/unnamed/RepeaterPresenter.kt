/*
 * Presenter of the repeater step: draws the activity's vehicle on the screen, stores the
 * repeater identifiers the user enters, and keeps Next enabled only while every repeater in use
 * has one.
 */
package unnamed

import com.evtato.technologies.tpmsdiag.procedures.LearningActivity

class RepeaterPresenter(
    @JvmField val activity: LearningActivity,
    @JvmField val view: BaseVehicleFragment
) : VehiclePresenter {

    override fun start() {
        val vehicle = activity.vehicle ?: return
        view.bindLayout(vehicle)
        refreshNext()
    }

    override fun onResume() {
        refreshNext()
    }

    /**
     * Stores a repeater identifier on the receiver at position and redraws the vehicle.
     */
    fun setRepeaterIdentifier(position: Int, identifier: String) {
        val vehicle = activity.vehicle ?: return
        if (!vehicle.isReceiverActive(position) && vehicle.receivers.get(position) == null) return
        val receiver = vehicle.getReceiver(position)
        receiver.repeaterIdentifier = identifier.trim().uppercase()
        receiver.bannerAxles = listOf(receiver.createBanner())
        view.bindLayout(vehicle)
        refreshNext()
    }

    private fun refreshNext() {
        activity.setNextEnabled(activity.vehicle?.areRepeatersConfigured() ?: false)
    }
}
