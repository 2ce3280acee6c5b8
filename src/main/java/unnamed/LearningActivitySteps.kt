/*
 * What the step screens ask of the learning wizard (LearningActivity) when they change the
 * vehicle: the steps after them lose the state they saved, since it was built from the vehicle as
 * it was. The sensor screens also read the wheels that take a sensor, ask the presenter on screen
 * to keep its state, and the report screen reads the receivers again or starts the learning
 * procedure.
 */
package unnamed

import com.evtato.technologies.tpmsdiag.procedures.LearningActivity

/**
 * Every wheel slot of the vehicle that carries a wheel or a spare, in receiver, axle and slot
 * order; empty without a vehicle.
 */
val LearningActivity.sensors: List<Wheel>
    get() {
        val receivers = vehicle?.receivers ?: return emptyList()
        val wheels = ArrayList<Wheel>()
        for (i in 0 until receivers.size()) {
            for (axle in receivers.valueAt(i).axles) {
                wheels.addAll(axle.getSelectedWheels())
            }
        }
        return wheels
    }

/**
 * The sensor step has stored the learned sensors on the vehicle's wheels.
 */
fun LearningActivity.commitVehicle() {
    resetBundles(ConfigStep.SWITCH_WHEEL, ConfigStep.WRITE_CONFIGURATION)
}

/**
 * The wheel switch step has put its exchanged sensors on the vehicle's wheels.
 */
fun LearningActivity.onValuesUpdated() {
    resetBundles(ConfigStep.WRITE_CONFIGURATION)
}

/**
 * The wheel switch step has dropped the exchanges it had not applied.
 */
fun LearningActivity.onSelectionCleared() {
    resetBundles(ConfigStep.SWITCH_WHEEL)
}

/**
 * The screen is leaving: the presenter on screen saves its state in its step's bundle.
 */
fun LearningActivity.requestUpdate() {
    (currentPresenter as? BaseController)?.saveState()
}

/**
 * Back to the step that reads the receivers, which reads them all again.
 */
fun LearningActivity.reloadEcu() {
    goPrevious()
}

/**
 * Leaves the report for the learning procedure.
 */
fun LearningActivity.beginLearning() {
    startActivity(ActivityValueProvider.intentFor(this, ActivityValueProvider.PROCEDURE_LEARNING))
    finish()
}
