/*
 * Session presenter for the receiver settings written over the diagnostic services (security key
 * index, radio state). It keeps the address of the ECU it works on in session. Failures of its
 * steps go to onError, which stops the check in progress; shutdown stops everything when the
 * screen pauses.
 */
package unnamed

import java.util.Locale
import kotlinx.coroutines.Job

open class UdsSessionController(activity: ConnectionHost) : DeviceSession(activity) {

    /** Address of the ECU the last write went to; updateRfState writes to it. */
    @JvmField
    var session: String = ""

    fun launch(task: suspend () -> Unit): Job = launchTask(task)

    fun shutdown() {
        stop()
    }

    override fun onFailure(e: Throwable) {
        onError(e)
    }

    open fun onError(e: Throwable) {
        disconnect()
    }

    /**
     * Makes the ECU at address (the current session when null) use the key of brand (GENERIC when
     * null) from now on.
     */
    suspend fun writeSecurityKeyIndex(address: String?, brand: KeyBrand?): DiagResponse {
        val target = address ?: session
        val keyBrand = brand ?: KeyBrand.GENERIC
        session = target
        val data = String.format(Locale.ROOT, "%02X", keyBrand.ordinal)
        return request(target, CommandType.WRITE_SECURITY_KEY_INDEX, data)
    }

    /** Writes the radio frequency setting to the ECU of the current session. */
    suspend fun updateRfState(): DiagResponse {
        val frequency = readFrequencyPref()
        return request(session, CommandType.WRITE_RF_FREQUENCY, frequency.padStart(2, '0'))
    }

    companion object {
        @JvmStatic
        fun readFrequencyPref(): String = DeviceSession.defaultParams()
    }
}
