/*
 * Presenter of a vehicle step screen (BaseVehicleFragment), which forwards its lifecycle to it.
 * On the receiver step it also pings receivers: it keeps the jobs of the scan, the configuration
 * and the read of the receiver being pinged, the receivers the pings found (receiverStates, by
 * position; null once a position is pinged again) and serves the ECU scan routine as its
 * AutolocHost.
 */
package unnamed

import com.evtato.technologies.tpmsdiag.procedures.LearningActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

interface VehiclePresenter : StepPresenter, AutolocHost {
    val learningActivity: LearningActivity

    /**
     * The receiver screen the pings report to, or null on another screen.
     */
    val currentFragment: ReceiverFragment?

    var scan: Job?

    var config: Job?

    var read: Job?

    val receiverStates: MutableMap<Int, FilterItem?>

    /**
     * Starts block on the activity's lifecycle scope.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job

    /**
     * Stops the running pings.
     */
    fun stop()

    /**
     * Stops the running pings and leaves the receivers' diagnostic session.
     */
    fun close()

    fun onResume() {}

    fun onPause() {}

    fun forwardOnStop() {}
}
