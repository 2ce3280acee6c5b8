/*
 * Presenter of the select-vehicle step: it installs the vehicle the user chose on the learning
 * activity.
 */
package unnamed

import com.evtato.technologies.tpmsdiag.procedures.LearningActivity

open class LearningHandler(@JvmField val activity: LearningActivity) {
    /**
     * Builds a new vehicle of type label for client, unless the activity has it already.
     */
    fun selectVehicle(label: VehicleLabel, client: Client) {
        ActionDispatcher(1, this).dispatch(label, client)
    }
}
