/*
 * Drives DTC reading and clearing for one ECU session on a DtcScreen, starting coroutine steps
 * under timeoutJob and letting each step chain the next through readJob. It registers itself on
 * the screen when built, tracks the chosen session and mode, and reads the ECU type from
 * preferences. Every start and every failure first cancels both jobs and the connection timer, so
 * at most one sequence runs. Failures also disconnect and reset the device manager before
 * restoring the idle screen.
 */
package unnamed

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.preference.PreferenceManager
import com.google.android.material.snackbar.Snackbar
import com.evtato.technologies.tpmsdiag.HaldexLite.R
import com.evtato.technologies.tpmsdiag.procedures.setDtc.DtcActivity
import java.util.ArrayList
import java.util.Objects
import java.util.Timer
import kotlinx.coroutines.Job

class DtcScanPresenter(
    val activity: DtcActivity,
    @JvmField val screen: DtcScreen,
    val scope: DtcDecoder,
    val settings: KeyBrand,
    supported: List<SoftwareInfo>,
    generic: List<SoftwareInfo>
) : DeviceSession(activity), EcuTypeAware {

    val connection: DelegatingHolder = DelegatingHolder(activity.deviceManager())

    var timeoutJob: Job? = null
    var readJob: Job? = null
    @JvmField
    var mode: Int = 0
    /**
     * Empty means no ECU session is chosen yet, so both starts then scan for ECUs.
     */
    @JvmField
    var dtcFilter: String = ""
    var session: String
        get() = dtcFilter
        set(value) {
            dtcFilter = value
        }
    @JvmField
    val pendingDtcs: ArrayList<Any?> = ArrayList(supported.map { it.code() })
    @JvmField
    val storedDtcs: ArrayList<Any?> = ArrayList(generic.map { it.code() })
    /**
     * A missing preference falls back to GENERIC, so genericEcu is true by default.
     */
    val genericEcu: Boolean = PreferenceManager.getDefaultSharedPreferences(activity)
        .getString(activity.getString(R.string.pref_key_ecu_type), "GENERIC") == "GENERIC"

    /** The receiver choice treats known software as pending while the ECU type is generic. */
    @JvmField
    val pendingMode: Boolean = genericEcu

    init {
        @Suppress("LeakingThis")
        screen.presenter = this
    }

    override fun start() {
        super.start()
        showNoDtcFound()
    }

    override fun isGenericEcu(): Boolean = genericEcu

    override fun onFailure(e: Throwable) {
        disconnect()
        cancelJobs()
        activity.deviceManager().reset()
        val msg: String? = activity.getString(R.string.action_error_polite_message)
        if (msg != null) {
            val view = screen.binding?.root as MotionLayout?
            if (view != null) {
                Snackbar.make(view, msg, Snackbar.LENGTH_LONG).show()
            }
        }
        showNoDtcFound()
        // The DTC list is wiped only when no session was chosen, so results already shown for a
        // session stay visible.
        if (session.isEmpty()) {
            screen.clearDtcList()
        }
    }

    override fun stop() {
        super.stop()
        cancelJobs()
        disconnect()
    }

    suspend fun fetchDtcCount(): Int = requestDtcCount(session, "FF")

    // Reads the extended data of each DTC, adds the decoded items to the list and advances the progress by step per DTC
    suspend fun readDtcDetailsAll(list: List<DtcEntry>, start: Int, step: Int) {
        var progress = start
        for (entry in list) {
            val response = readExtendedData(session, entry.code)
            val command = CommandType.READ_DTC_EXTENDED_DATA_BY_DTC_NUMBER
            // The payload starts past the header, 26 more characters and the command parameter.
            val offset = CommandFactory.formatHeader(command.requestId).length + 26
            var payload: String? = response.data.drop(command.parameter.length + offset)
            // A payload of 22 characters or fewer gives status 0 instead of being parsed.
            if (payload!!.length <= 22) {
                payload = null
            }
            val status = if (payload != null) HexParser.parseRange(payload, 20, 22, 16, 16) else 0
            progress += step
            screen.setProgressVisibility(progress)
            Objects.toString(entry)
            val item = scope.decode(entry, status)
            if (item != null) {
                // Each decoded item is appended and only that one row is announced to the adapter.
                // Entries that decode to null are skipped but still advance the progress.
                screen.dtcAdapter.list.add(item)
                val adapter = screen.dtcAdapter
                val index = screen.dtcAdapter.list.size - 1
                adapter.notifyItemRangeInserted(index, 1)
            }
        }
    }

    fun showNoDtcFound() {
        screen.setButtonsEnabled(true)
        screen.setCurrentEcuText(session)
        val text = activity.getString(R.string.dtc_message_no_dtc_found_text)
        // The no-DTC text is shown only while the adapter list is empty.
        screen.showMessage(text, screen.dtcAdapter.list.isEmpty())
        screen.setProgressVisibility(-1)
    }

    fun startReading() {
        mode = 1
        screen.setButtonsEnabled(false)
        screen.setCurrentEcuText(session)
        cancelJobs()
        // With no session this scans for ECUs, and with one it runs the clear-all branch of
        // DtcRefreshCoroutine.
        timeoutJob = scheduleTimeout(
            DtcRefreshCoroutine(this, if (session.isEmpty()) 1 else 2)
        )
    }

    fun startClearing() {
        mode = 0
        screen.setButtonsEnabled(false)
        screen.setCurrentEcuText(session)
        screen.showMessage("", false)
        screen.clearDtcList()
        cancelJobs()
        // Shown results are cleared first. With no session this scans for ECUs, and otherwise it
        // reads the DTCs of the session.
        timeoutJob = scheduleTimeout(
            if (session.isEmpty()) {
                DtcRefreshCoroutine(this, 1)
            } else {
                DtcFetchCoroutine(this)
            }
        )
    }

    /** Read button: reads the DTCs of the chosen ECU, after a scan when none is chosen yet. */
    fun readDtc() {
        startClearing()
    }

    /** Scan button: forgets the chosen ECU and scans for ECUs, then reads the chosen one. */
    fun scanEcu() {
        session = ""
        startClearing()
    }

    /** Pull to refresh: scans again, and lets the refresh indicator go. */
    fun refreshScan() {
        screen.binding?.refreshScan?.isRefreshing = false
        scanEcu()
    }

    fun cancelJobs() {
        timeoutJob?.let { it.cancel(null) }
        readJob?.let { it.cancel(null) }
        (connection.timer as Timer?)?.cancel()
    }

    companion object {
        @JvmField
        val NO_ACTION: Int = 0
    }
}
