/*
 * Base for fragments driven by a TimerTask: resuming starts the timer, getController exposes it,
 * and subclasses supply updateUi.
 */
package unnamed

abstract class AbstractTimedFragment :
    BaseFragment(),
    FragmentHost,
    LifecycleCallback {

    var timer: TimerTask? = null

    final override fun onPause() {
        called = true
    }

    final override fun onResume() {
        called = true
        timer?.start()
    }

    final override fun getController(): Any? {
        return timer
    }

    final override fun onTimerStopped() {}

    abstract fun updateUi()
}
