/*
 * Presenter of the detect-vehicle step. Detect (its button or its image) and each Retry scan for
 * the receivers on the radio frequency, the progress panel showing how far the scan has got. No
 * receiver answering shows the none panel; two receivers answering at one position (the systems of
 * two vehicles in range) show the multiple panel. The one system found is read from its first
 * receiver: its wheel layout and the pairing modes of its receivers and repeaters make the vehicle
 * the wizard learns, with the receivers identified, and the wizard goes on to its next step. A
 * receiver that does not answer a read shows the failed panel; Cancel stops the detection and
 * offers it again.
 */
package unnamed

import android.view.View
import android.widget.ViewFlipper
import com.evtato.technologies.tpmsdiag.HaldexLite.R
import com.evtato.technologies.tpmsdiag.procedures.LearningActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DetectVehiclePresenter(
    activity: LearningActivity,
    private val view: DetectVehicleFragment
) : WheelProcedure(activity, null) {

    /** The receiver scan over the activity's link. */
    private val scanner = DelegatingHolder(activity.delegate())

    /**
     * The step opens on the Detect panel, the first of the screen's flipper; a detection under way
     * is left to run.
     */
    override fun start() {}

    /**
     * A click on one of the screen's buttons, by its id: Cancel stops the detection, every other
     * button starts one.
     */
    fun onClick(id: Int) {
        if (id == R.id.bt_detect_cancel) {
            stop()
            activity.delegate().reset()
            show(R.id.include_detect_tap)
        } else {
            detect()
        }
    }

    fun detect() {
        stop()
        show(R.id.include_detect_progressing)
        activity.runOnUiThread(MessageRunnable(0, 3, view))
        job = launchTask {
            val panel = try {
                findVehicle()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                R.id.include_detect_failed
            }
            withContext(Dispatchers.Main) {
                if (panel == null) activity.goNext() else show(panel)
            }
        }
    }

    /**
     * Scans, reads the vehicle of the one system found into the activity and returns null, or
     * returns the panel of another outcome.
     */
    private suspend fun findVehicle(): Int? {
        val response = scanner.awaitResponse(SCAN_TIMEOUT_MS) { percent ->
            activity.runOnUiThread(MessageRunnable(percent, 3, view))
        }
        val receivers = receiversFound(response)
        if (receivers.isEmpty()) return R.id.include_detect_none
        if (receivers.groupBy { it.position }.values.any { it.size > 1 }) return R.id.include_detect_multiple
        val vehicle = readVehicle(receivers.minBy { it.position })
        withContext(Dispatchers.Main) {
            activity.vehicle = vehicle
            IdConstants.current = vehicle.settings.crcInit
        }
        return null
    }

    /**
     * The vehicle that the receiver found keeps: its layout gives the axles of receiver positions 1
     * to 3 (16 bits each: 4 unused, then 4 per axle, the first wheel in the lowest), its pairing
     * modes the receivers' identifiers and modes, its repeater pairings the repeaters.
     */
    suspend fun readVehicle(found: FilterItem): TpmsVehicle {
        val hardNumber = found.identifier
        val layout = read(hardNumber, CommandType.READ_TPMS_CONFIGURATION_LAYOUT)
        val bits = layout.map { CharTable.binaryDigits.value[it] ?: "" }.joinToString("")
        val vehicle = TpmsVehicle(layoutLabel(bits), ClientInfo.settings)
        for (position in 1..3) {
            val pairing = readEcuPairingMode(hardNumber, position)
            if (pairing.length < 10) continue
            val receiver = vehicle.getReceiver(position)
            val id = pairing.substring(0, 8)
            receiver.pairingMode = when {
                id == "00000000" -> ForcedState.DISABLE
                id == "FFFFFFFF" -> ForcedState.ROADTRAIN
                else -> ForcedState.entries.firstOrNull { it.code == pairing.substring(8, 10) } ?: ForcedState.DISABLE
            }
            if (id != "00000000" && id != "FFFFFFFF" && receiver.isEnabled()) receiver.identifier = id
        }
        for (position in 1..2) {
            val repeater = readRptPairingMode(hardNumber, position)
            if (repeater.length >= 8 && repeater.take(8) !in ParseMode.STANDARD) SizeUtils.parseRpt(vehicle.getReceiver(position), repeater)
        }
        if (found.position in 1..3) vehicle.getReceiver(found.position).identifier = hardNumber
        for (position in 0..3) {
            val receiver = vehicle.getReceiver(position)
            receiver.bannerAxles = listOf(receiver.createBanner())
        }
        return vehicle
    }

    /** Shows the panel of the screen's flipper whose id is given. */
    private fun show(panel: Int) {
        val root = view.view ?: return
        val flipper = root.findViewById<ViewFlipper>(R.id.vf_detect) ?: return
        val index = flipper.indexOfChild(root.findViewById<View>(panel))
        if (index >= 0) flipper.displayedChild = index
    }

    override fun processWheel(ecuData: FilterItem?) {}

    override suspend fun runOnWheels(ecuTypes: List<Int>, index: Int): Any? = null

    override fun stop() {
        cancelTimers()
    }

    override fun usesGenericEcu(): Boolean = false

    companion object {
        /** How long the receivers have to answer the scan. */
        const val SCAN_TIMEOUT_MS = 4000L

        private const val NO_VEHICLE = "[D] [D] [D] [D]"

        /**
         * The receivers that answered a receiver search, one per identifier: each well-formed
         * record (right checksum) read into its position, identifier and software.
         */
        @JvmStatic
        fun receiversFound(response: DiagListResponse): List<FilterItem> =
            response.frames.map { it.text }
                .filter { PressureTemperatureUnits.isValidChecksum(it, 0xFF) }
                .map { PressureTemperatureUnits.parseDataRecord(it, PatternVehicleType(NO_VEHICLE)) }
                .filter { it.identifier !in ParseMode.STANDARD }.distinctBy { it.identifier }

        /**
         * The vehicle a layout describes: the tractor position disabled, then receiver positions 1
         * to 3 with their axles (axleCodes), a position without axles disabled.
         */
        @JvmStatic
        fun layoutLabel(bits: String): VehicleLabel {
            val tokens = (0..3).map { position ->
                val axles = if (position == 0) emptyList() else axleCodes(bits, position)
                if (axles.isEmpty()) "[D]" else axles.joinToString("-", "[", "]")
            }
            return VehicleLabel(tokens.joinToString(" "))
        }

        /**
         * The axle codes of receiver position of a layout's bits, the empty axles after the last
         * one with wheels left out.
         */
        @JvmStatic
        fun axleCodes(bits: String, position: Int): List<String> {
            val codes = (0 until 3).map { axleIndex ->
                val states = (0 until 4).map { wheelIndex ->
                    val bit = bits.getOrNull(3 - wheelIndex + (axleIndex + 1) * 4 + (position - 1) * 16)
                    if (bit == '1') WheelPosition.VISIBLE else WheelPosition.INVISIBLE
                }
                "${ReceiverFactory.sideDigit(states[0], states[1])}${ReceiverFactory.sideDigit(states[3], states[2])}"
            }
            return codes.dropLastWhile { it == "00" }
        }
    }
}
