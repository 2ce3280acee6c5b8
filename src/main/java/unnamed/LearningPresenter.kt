/*
 * Presenter of a learning screen (LearningFragment), such as the wheel switch: the user taps a
 * wheel to lift its sensor into the screen's spare space, then taps another wheel to put the
 * lifted sensor there; a wheel that already had a sensor hands it to the space in exchange.
 * selections records every wheel changed this way, keyed by AxleKey, with the wheel holding its
 * new sensor. select sets the stage the screen reached; leaving a stage empties the space. Each
 * wheel is labelled with its location (the wheel code, "10": axle 2, left outer wheel), the label
 * the screen draws on it and shows for the sensor in the space; only labelled wheels take taps.
 */
package unnamed

import com.evtato.technologies.tpmsdiag.procedures.LearningActivity

open class LearningPresenter(@JvmField val tpmsActivity: LearningActivity) : StepPresenter {

    var view: LearningFragment? = null

    @JvmField
    val selections: LinkedHashMap<Any?, Any?> = LinkedHashMap()

    /**
     * The wheel whose sensor sits in the space, with its key, or null while the space is empty.
     */
    var stored: ColorPair? = null
        private set

    var stage: Any? = null
        private set

    constructor(activity: LearningActivity, view: LearningFragment) : this(activity) {
        this.view = view
        view.presenter = this
    }

    override fun start() {
        val screen = view ?: return
        val vehicle = tpmsActivity.vehicle ?: return
        for (wheel in tpmsActivity.sensors) if (wheel.label.isEmpty()) wheel.applyLabel(wheel.location)
        screen.bindState(vehicle)
        for ((key, wheel) in selections) {
            screen.updateValue(key as AxleKey, wheel as Wheel)
        }
        screen.applyPreset(stored ?: ColorPair(null, null))
    }

    fun select(stage: Any?) {
        if (this.stage != stage) {
            stored = null
        }
        this.stage = stage
    }

    /**
     * The wheel of the activity's vehicle at key, or null when the key is outside it.
     */
    fun wheelAt(key: AxleKey): Wheel? {
        val vehicle = tpmsActivity.vehicle ?: return null
        val receiver = vehicle.receivers.get(key.receiverId) ?: return null
        val axle = receiver.axles.getOrNull(key.axleIndex) ?: return null
        return axle.wheels.getOrNull(key.wheelIndex)
    }

    fun onWheelSelected(key: AxleKey) {
        val wheel = wheelAt(key) ?: return
        val lifted = stored
        if (lifted == null) {
            if (wheel.sensor == null) return
            val copy = Wheel(wheel)
            wheel.sensor = null
            selections[key] = Wheel(wheel)
            stored = ColorPair(key, copy)
            view?.updateValue(key, wheel)
            view?.applyPreset(stored!!)
            return
        }
        val liftedWheel = lifted.second as Wheel
        val previous = wheel.sensor
        wheel.sensor = liftedWheel.sensor
        selections[key] = Wheel(wheel)
        view?.updateValue(key, wheel)
        stored = if (previous != null) {
            val copy = Wheel(wheel)
            copy.sensor = previous
            ColorPair(key, copy)
        } else {
            null
        }
        view?.applyPreset(stored ?: ColorPair(null, null))
    }

    /**
     * A tap on the space: the sensor in it goes back to the wheel it was lifted from, when that
     * wheel is still empty.
     */
    fun onStoredWheelClick() {
        val lifted = stored ?: return
        val key = lifted.first as AxleKey
        val wheel = wheelAt(key) ?: return
        if (wheel.sensor != null) return
        wheel.sensor = (lifted.second as Wheel).sensor
        selections[key] = Wheel(wheel)
        stored = null
        view?.updateValue(key, wheel)
        view?.applyPreset(ColorPair(null, null))
    }
}
