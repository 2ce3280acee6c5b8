/*
 * Last step of a DTC sequence on a DtcScanPresenter, picked by kind: kind 0 marks the start of an
 * ECU scan on the screen, kind 1 ends a clear of all DTCs by reading the DTCs back (the list shows
 * what the ECU still holds, or the no-DTC message), kind 2 ends a DTC read (the screen is idle
 * again, with the read DTCs or the no-DTC message).
 */
package unnamed

import kotlin.coroutines.Continuation

class DtcStartClearCoroutine(
    private val presenter: DtcScanPresenter,
    private val completion: Continuation<Unit>?,
    private val kind: Int
) : suspend () -> Unit {
    override suspend fun invoke() {
        val screen = presenter.screen
        when (kind) {
            0 -> {
                screen.setButtonsEnabled(false)
                screen.showMessage("", false)
                screen.setProgressVisibility(0)
            }
            1 -> {
                screen.clearDtcList()
                DtcFetchCoroutine(presenter).invoke()
            }
            else -> presenter.showNoDtcFound()
        }
    }
}
