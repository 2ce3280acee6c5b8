/*
 * Runs the steps in order, dispatching the default target at once, delayed, or not at all, by each
 * step's ordinal.
 */
package unnamed

class StepSequenceCoroutine(
    private val steps: Array<Step>,
    private val cont: StepRunner,
    private val default: StepTarget
) : suspend (StepScope) -> Unit {

    override suspend fun invoke(scope: StepScope) {
        val count = steps.size
        var i = 0
        var index = 0
        while (i < count) {
            val step = steps[i]
            val nextIndex = index + 1
            // Each branch bumps index, so it equals i at every call: ordinals 0, 1, 2 give
            // dispatch(default, 1) then dispatchDelayed(default, 2), and any ordinal above 2
            // throws.
            when (step.ordinal) {
                0 -> { index = nextIndex }
                1 -> {
                    cont.dispatch(default, index)
                    index = nextIndex
                }
                2 -> {
                    cont.dispatchDelayed(default, index)
                    index = nextIndex
                }
                else -> throw NoWhenBranchMatchedException()
            }
            i++
        }
    }
}
