/*
 * Writes the security key of the security key screen to the receiver the user picked: launched
 * when a receiver of the pick dialog is chosen, it waits for the tool, opens the extended
 * diagnostic session of the receiver at address on the radio frequency of the settings, writes the
 * index of the key brand and the radio state, and reports the progress on the screen and then
 * that the key is set. The trailer and vehicle lists hold the same brands at each index, so the
 * trailer entry names the key. A step the receiver does not answer fails the task, which the
 * presenter's onError reports. continuation is the completion a resumed task carries; a new task
 * gets null.
 */
package unnamed

import com.evtato.technologies.tpmsdiag.HaldexLite.R
import kotlin.coroutines.Continuation

class KeyRotationTask(
    private val presenter: SecurityKeyPresenter,
    private val address: String,
    private val trailerBrand: KeyBrand,
    @Suppress("UNUSED_PARAMETER") vehicleBrand: KeyBrand,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?
) : suspend () -> Unit {

    override suspend fun invoke() {
        val view = presenter.view
        view.showStatus(0)
        presenter.waitForConnection()
        presenter.enterExtendedSession(address)
        view.showStatus(30)
        presenter.writeSecurityKeyIndex(address, trailerBrand)
        view.showStatus(60)
        presenter.updateRfState()
        view.showStatus(100)
        view.setButtonVisible(true)
        if (view.isAdded) view.showSnackbar(view.getString(R.string.security_key_message_set))
    }
}
