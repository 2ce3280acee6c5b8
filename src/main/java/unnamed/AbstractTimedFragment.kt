/*
 * Base for fragments driven by a TimerTask: resuming starts the timer, getController exposes it,
 * and subclasses supply updateUi.
 */
package unnamed

abstract class AbstractTimedFragment :
    BaseFragment(),
    FragmentHost,
    LifecycleCallback {

    var timer: SelectVehiclePresenter? = null

    override fun onPause() {
        super.onPause()
    }

    final override fun onResume() {
        super.onResume()
        timer?.start()
    }

    final override fun getController(): Any? {
        return timer
    }

    final override fun onTimerStopped() {}

    abstract fun updateUi()
}
