/*
 * Runs a step for a target: dispatch at once, dispatchDelayed after the runner's delay. index is
 * the step's position in its sequence.
 */
package unnamed

interface StepRunner {
    fun dispatch(target: StepTarget, index: Int)

    fun dispatchDelayed(target: StepTarget, index: Int)
}
