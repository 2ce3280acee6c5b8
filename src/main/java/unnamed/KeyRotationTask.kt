/*
 * Writes a new security key to the ECU for the chosen brand: launched by the security key screen
 * when a key entry is picked, it hands the entry's address and the brand of the screen's key index
 * to the presenter's UDS session. The trailer and vehicle lists hold the same brands at each
 * index, so the trailer entry names the key. continuation is the completion a resumed task
 * carries; a new task gets null.
 */
package unnamed

import kotlin.coroutines.Continuation

class KeyRotationTask(
    private val presenter: SecurityKeyPresenter,
    private val address: String,
    private val trailerBrand: KeyBrand,
    @Suppress("UNUSED_PARAMETER") vehicleBrand: KeyBrand,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?
) : suspend () -> Unit {

    override suspend fun invoke() {
        presenter.writeSecurityKeyIndex(address, trailerBrand)
    }
}
