/*
 * Base of the presenters that run diagnostic sequences on one receiver ECU through the device
 * manager of their ConnectionHost. Steps run as coroutines on the main thread in the session's
 * scope; a step that throws (an answer that does not come, a refused request) ends in onFailure,
 * and a sequence started with scheduleTimeout also fails when it takes longer than a minute. The
 * request helpers send one command to the ECU at address session and return its answer, resending
 * it until it comes: diagnostic session, security access, DTC count, list and extended data.
 */
package unnamed

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import com.evtato.technologies.tpmsdiag.HaldexLite.R

abstract class DeviceSession(@JvmField val host: ConnectionHost) {

    private val supervisor = SupervisorJob()

    /** Main-thread scope of the session's steps; an uncaught failure goes to onFailure. */
    @JvmField
    val sessionScope = CoroutineScope(supervisor + Dispatchers.Main + CoroutineExceptionHandler { _, e -> onFailure(e) })

    private val checks: SendCheckManager
        get() = host.deviceManager().checks

    open fun start() {}

    /** Stops every running step and the check in progress. */
    open fun stop() {
        supervisor.cancelChildren()
        host.deviceManager().reset()
    }

    open fun onFailure(e: Throwable) {}

    fun launchTask(task: suspend () -> Unit): Job = sessionScope.launch { task() }

    /** Runs a sequence that fails with InvalidPositionException when it outlasts SEQUENCE_TIMEOUT. */
    fun scheduleTimeout(task: suspend () -> Unit): Job = sessionScope.launch {
        try {
            withTimeout(SEQUENCE_TIMEOUT) { task() }
        } catch (e: TimeoutCancellationException) {
            onFailure(InvalidPositionException("Sequence TIME OUT"))
        }
    }

    /** Suspends until the link to the USB tool is up. */
    suspend fun waitForConnection() {
        ConnectionLogger.state.first { it == ConnectionLogger.CONNECTED }
    }

    /** Stops the check in progress; the link itself stays up for the next request. */
    fun disconnect() {
        host.deviceManager().reset()
    }

    /** Cancels the running steps and the check in progress, leaving the session idle. */
    open fun reset() {
        supervisor.cancelChildren()
        host.deviceManager().reset()
    }

    /** Stops the check in progress after a scan, keeping the step that asks for it running. */
    fun resetState() {
        host.deviceManager().reset()
    }

    /** Sends command, resending every delta ms, until its answer comes or timeout ms pass. */
    suspend fun sendWithRetry(session: String, command: Command, timeout: Long, delta: Long): DiagResponse =
        checks.sendCheck(command, timeout, delta)

    /** The data of an answer: what follows the answer code and identifier of its command type. */
    fun payloadOf(response: DiagResponse, type: CommandType): String =
        response.data.drop(CommandFactory.formatHeader(type.openTagKind).length + type.follow.length + 26)

    protected suspend fun request(session: String, type: CommandType, data: String): DiagResponse =
        sendWithRetry(session, CommandFactory.buildPattern(type, session, defaultParams(), data), 8000L, 1100L)

    suspend fun enterExtendedSession(session: String): DiagResponse =
        request(session, CommandType.EXTENDED_SESSION, "")

    /** Asks for a seed and answers it with the key of brand. */
    suspend fun securityAccessAsync(session: String, brand: KeyBrand): DiagResponse {
        val seedAnswer = request(session, CommandType.SECURITY_ACCESS_REQUEST_SEED, "")
        val seed = payloadOf(seedAnswer, CommandType.SECURITY_ACCESS_REQUEST_SEED).take(8)
        return request(session, CommandType.SECURITY_ACCESS_SEND_KEY, brand.computeKey(seed))
    }

    /** Number of DTCs whose status matches statusMask (two hex digits). */
    suspend fun requestDtcCount(session: String, statusMask: String): Int {
        val answer = request(session, CommandType.READ_DTC_NUMBER, statusMask)
        // Status availability mask and count format come first, then the count in four digits.
        return HexParser.parseRange(payloadOf(answer, CommandType.READ_DTC_NUMBER), 4, 8, 16, 16)
    }

    /** The stored DTCs: three code bytes and one status byte each, after the availability mask. */
    suspend fun readDtcDetails(session: String): List<DtcEntry> {
        val answer = request(session, CommandType.READ_DTC_BY_STATUS_MASK, "FF")
        val records = payloadOf(answer, CommandType.READ_DTC_BY_STATUS_MASK).drop(2)
        val entries = ArrayList<DtcEntry>()
        var index = 0
        while (index + 8 <= records.length) {
            val code = records.substring(index, index + 6)
            if (code != "000000") {
                entries.add(DtcEntry(code, HexParser.parseRange(records, index + 6, index + 8, 16, 16), 0))
            }
            index += 8
        }
        return entries
    }

    /** The extended data records of one DTC. */
    suspend fun readExtendedData(session: String, code: String): DiagResponse =
        request(session, CommandType.READ_DTC_EXTENDED_DATA_BY_DTC_NUMBER, code + "FF")

    companion object {
        const val SEQUENCE_TIMEOUT = 60_000L

        /** The radio frequency setting every request line carries; "4" when none is stored. */
        @JvmStatic
        fun defaultParams(): String {
            val preferences = PressureTemperatureUnits.preferences ?: return "4"
            val context = PressureTemperatureUnits.context ?: return "4"
            return preferences.getString(context.getString(R.string.pref_key_frequency), "4") ?: "4"
        }
    }
}
