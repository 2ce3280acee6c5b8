/*
 * Progress callback of a DTC scan, picked by kind: kind 2 shows the scan progress on the DTC screen
 * of a DtcScanPresenter, scaled into the first 70 percent of its progress bar.
 */
package unnamed

class ResponseHandler(private val kind: Int, private val target: Any) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        when (kind) {
            2 -> {
                val presenter = target as DtcScanPresenter
                presenter.launchTask(DtcRefreshCoroutine(presenter, 0, progress))
            }
            else -> UnreachableBranch.unreachable()
        }
    }
}
