/*
 * Wheel taps on the drawn vehicle of the report's vehicle page (kind 27): every wheel may be
 * picked, and a picked wheel is sent as a "goToSensorInformation" result with its row in the wheel
 * list, where the list page centres it.
 */
package unnamed

import android.os.Bundle

class CallbackAdapter(private val kind: Int, private val fragment: TpmsVehiclePagerFragment) : WheelEventListener {
    override fun onWheelSelectRequested(axle: Axle, wheelPosition: Int): Boolean = true

    override fun onWheelSelected(axle: Axle, wheelPosition: Int) {
        val wheel = axle.wheels[wheelPosition]
        // The wheel list shows the wheels receiver by receiver, in the order of the receiver map.
        val receivers = ReportPages.vehicleOf(fragment).receivers
        val wheels = ArrayList<Any?>()
        for (i in 0 until receivers.size()) {
            wheels.addAll((receivers.valueAt(i) as FilterItem).getWheels())
        }
        val position = wheels.indexOf(wheel)
        if (position < 0 || !fragment.isAdded) return
        val result = Bundle()
        result.putInt(SensorInformationListener.KEY_POSITION, position)
        fragment.parentFragmentManager.setFragmentResult(SensorInformationListener.REQUEST_KEY, result)
    }
}
