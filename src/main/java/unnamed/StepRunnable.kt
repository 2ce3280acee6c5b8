/*
 * Shows a step of the reset screen on the UI thread: the flipper child for the step (1 tap, 2
 * failed, 3 done, 4 progressing); kind 5 is the reset screen's flipper.
 */
package unnamed

class StepRunnable(
    private val kind: Int,
    private val binding: ResetVehicleBinding,
    private val fragment: ResetVehicleFragment
) : Runnable {
    override fun run() {
        val panel = when (fragment.resetStep) {
            2 -> binding.failed.root
            3 -> binding.done.root
            4 -> binding.progressing.root
            else -> binding.tap.root
        }
        val index = binding.flipper.indexOfChild(panel)
        if (index >= 0 && binding.flipper.displayedChild != index) {
            binding.flipper.displayedChild = index
        }
    }
}
