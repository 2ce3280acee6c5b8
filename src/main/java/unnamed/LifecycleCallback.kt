/*
 * Callbacks of a wizard step while it is the one on screen: entering and leaving the step, the
 * transition it asks for, and the end of its timer. Every callback does nothing by default.
 */
package unnamed

interface LifecycleCallback {
    fun transition(): Any? = null

    fun onEnter() {}

    fun onExit() {}

    fun onTimerStopped() {}
}
