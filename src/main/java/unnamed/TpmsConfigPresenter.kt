/*
 * Reads a tire-pressure monitoring configuration from a control unit and fills a TpmsVehicle with
 * it, on top of the AutolocReader base flow. restart launches one task that runs three steps in
 * order: readConfigurationLayout sets each wheel's visibility, applyConfigurationBlocks reads
 * pairing modes, ECU ids and RPT data, and readWheelData polls each shown wheel's sensor, all
 * reporting progress on the same progressId. restoreState can start a refresh of a single saved
 * ECU position; refreshPending then changes how prepare treats the saved vehicle and how onError
 * reports failures. Items whose RCU revision is below 20 are sent to a warning dialog instead of
 * the normal dispatch, and decoded DTCs gather in dtcList until saveDtcState puts them in the
 * result bundle.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import com.evtato.technologies.tpmsdiag.HaldexLite.R
import com.evtato.technologies.tpmsdiag.procedures.LearningActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import kotlin.math.roundToInt

class TpmsConfigPresenter(
    activity: LearningActivity,
    listener: LearningListener,
    calibrationSettings: CalibrationSettings,
    whitelist: List<SensorType>,
    blacklist: List<SensorType>,
    names: Array<String>,
    private val resultBuilder: DtcResultBuilder,
    private val settings: Client
) : AutolocReader(activity, listener, names, calibrationSettings, whitelist, blacklist) {

    /**
     * True only while restoreState is refreshing one ECU; start of restoreState and saveDtcState
     * clear it, and it keeps activity.vehicle in prepare and picks the refresh error in
     * onError.
     */
    private var refreshPending = false

    init {
        // Kotlin runs initializers in declaration order, so this call happens before dtcList and
        // ecuData below are assigned.
        listener.attach(this)
    }

    private val dtcList = ArrayList<DtcItem>()
    /**
     * prepare replaces this with a fresh vehicle, and the read steps then write the ECU, axle and
     * wheel data into whichever instance is current.
     */
    var ecuData = TpmsVehicle(PatternVehicleType("[D] [D] [D] [D]"), settings)
        private set

    override fun restoreState(bundle: Bundle?) {
        super.restoreState(bundle)
        bundle.toString()

        refreshPending = false
        if (bundle == null) return
        if (!bundle.getBoolean("refreshECU")) return

        // 7 is both the default and the value treated as no position, so a missing key ends the
        // method here.
        val position = bundle.getInt("ECUPosition", 7)
        if (position == 7) return

        val currentEcu = activity.vehicle ?: return
        val sourceEcu = currentEcu.getReceiver(position)
        // These are the ids applyConfigurationBlocks stores as empty or treats as all-zero or
        // all-F markers, so such an ECU has nothing to refresh.
        if (listOf("", "00000000", "FFFFFFFF").contains(sourceEcu.identifier)) return

        refreshPending = true
        progressId = position
        progressListener?.setCompleted(false)

        // refreshPending is already true here, so prepare keeps a non-null activity vehicle and only
        // resets ecuData and dtcList.
        prepare(7)
        val restored = FilterItem(position, PatternVehicleType("[D] [D] [D] [D]"), sourceEcu.identifier, sourceEcu.repeaterIdentifier)
        // The restored item goes into the fresh ecuData before dispatch, so the dispatcher sees it
        // at its position.
        ecuData.receivers.put(position, restored)
        filterAndDispatch(restored)
    }

    override fun saveDtcState() {
        super.saveDtcState()
        refreshPending = false
        // Storing false stops a later restoreState with this bundle from starting the refresh
        // again.
        activity.bundles[1].putBoolean("refreshECU", false)
        activity.bundles[1].putParcelableArrayList("dtcArrayListKey", dtcList)
    }

    override fun filterAndDispatch(item: FilterItem?) {
        // A null result means nothing took the item, so the step is reported as completed
        val handled: Any? = item?.let { filterItem ->
            val listenerRef = listener
            when {
                // Generic ECUs are filtered when their part number is in the whitelist and other
                // ECUs when it is in the blacklist; both cases only notify the listener, and a
                // null listener leaves the result null, which marks the step completed.
                isGenericEcu && whitelist.contains(filterItem.software.partNumber()) ->
                    listenerRef?.onItemFiltered(filterItem)

                !isGenericEcu && blacklist.contains(filterItem.software.partNumber()) ->
                    listenerRef?.onItemFiltered(filterItem)

                // A revision that does not parse counts as 0, so "15" and "x" both open the
                // dialog, while "20" falls through to the dispatcher.
                isGenericEcu && filterItem.software.partNumber() == SoftwareLookup.rcu().partNumber() &&
                    (Strings.parseIntOrNull(filterItem.software.revision(), 10) ?: 0) < 20 -> {
                    // Timers stop first so nothing else runs while the dialog waits; both its
                    // dismissal and its OK button go to handlers with code 1 on this presenter.
                    cancelTimers()
                    val builder = DialogBuilder(activity)
                    builder.params.onDismissListener = DismissHandler(1, this)
                    builder.setMessage(R.string.set_tpms_configuration_rcu_version_not_good)
                    builder.setPositiveButton(
                        android.R.string.ok,
                        DialogClickListener(1, this)
                    )
                    builder.show()
                }

                else -> {
                    // Yields Unit rather than null, so the completed flag is not set here and the
                    // dispatcher's work decides what follows.
                    ActionDispatcher(3, this).dispatch(filterItem, ecuData)
                    Unit
                }
            }
        }
        if (handled != null) return
        progressListener?.setCompleted(true)
    }

    override fun prepare(position: Int) {
        super.prepare(position)
        val vehicleType = PatternVehicleType("[D] [D] [D] [D]")
        ecuData = TpmsVehicle(vehicleType, settings)
        // A new saved vehicle is made unless a refresh is pending and one already exists, so a
        // single-ECU refresh keeps the other saved positions.
        if (activity.vehicle == null || !refreshPending) {
            activity.vehicle = TpmsVehicle(vehicleType, settings)
        }
        IdConstants.current = settings.crcInit
        dtcList.clear()
    }

    override suspend fun processWheels(
        items: List<FilterItem>,
        messageId: Int
    ) {
        // A lone generic RCU item below revision 20 skips the base processing and goes through
        // filterAndDispatch on the main thread, where its dialog branch can show.
        if (items.size == 1 && isGenericEcu && items[0].software.partNumber() == SoftwareLookup.rcu().partNumber()) {
            val version = (Strings.parseIntOrNull(items[0].software.revision(), 10) ?: 0)
            if (version < 20) {
                return withContext(Dispatchers.Main) {
                    filterAndDispatch(items.first())
                }
            }
        }
        super.processWheels(items, messageId)
    }

    /**
     * The order matters: the layout sets wheel visibility that readWheelData checks. Progress goes
     * 45, then 46 to 48 per position, 49 and 50 after the RPT reads, then up one per wheel from
     * 50.
     */
    override fun restart(item: FilterItem) {
        showProgress()
        val hardNumber = item.identifier
        progressListener?.onProgress(progressId, 45)
        job = launchTask {
            readConfigurationLayout(hardNumber)
            applyConfigurationBlocks(hardNumber, ecuData, 45)
            readWheelData(hardNumber, 50)
            configureTpms(item.level)
        }
    }

    /** The vehicle read becomes the wizard's vehicle, which the display step shows. */
    override suspend fun configureTpms(level: Any?) {
        withContext(Dispatchers.Main) { activity.vehicle = ecuData }
        super.configureTpms(level)
    }

    suspend fun readWheelData(hardNumber: String, validHexIntro: Int) {
        val resources: Context = activity
        var progress = validHexIntro
        val vehicle = ecuData

        for (position in positions()) {
            for (axle in vehicle.getReceiver(position).axles) {
                if (axle.address().isNotEmpty()) {
                    // Reference value and the two alert thresholds of the axle, as percentages
                    val config = readAxleConfig(hardNumber, axle)
                    // With config "32A F..." the reference is 0x32 = 50, the low threshold 10*5+20
                    // = 70, stored as 0.70, and the high one 15*5+20 = 95, stored as 0.95; axles
                    // with an empty address keep earlier values.
                    val v = config.substring(0, 2).toInt(16)
                    val t = config.substring(2, 3).toInt(16) * 5 + 20
                    val rx = config.substring(3, 4).toInt(16) * 5 + 20

                    axle.wheels.forEach {
                        it.referencePressure = v
                        it.lowThreshold = t / 100.0f
                        it.highThreshold = rx / 100.0f
                    }
                }

                for (wheel in axle.wheels) {
                    if (wheel.visibility.shown) {
                        if (wheel.sensor == null) {
                            // The sensor is created only on first use, so sensors from an earlier
                            // pass are updated in place.
                            wheel.sensor = TireInfo(pressureFactor.value.toFloat())
                        }
                        val dataRequest = requestId()
                        val dataResponse = sendWithRetry(
                            hardNumber,
                            FilterPatterns.createFilter(
                                CommandType.valueOf("READ_WHEEL_" + wheel.location + "_DATA"),
                                hardNumber,
                                dataRequest
                            ),
                            8000L,
                            1100L
                        )
                        val pressure = StringSearch.firstChars(dataResponse.text, 32)
                        val scale = Client.createUnitsConfig(settings).factor
                        // The raw field is scaled by 10*255 and divided by the sensor scale
                        // factor, then rounded by adding 0.5 before truncation; a raw 100 with
                        // factor 1000 gives 255.5, stored as 255.
                        wheel.sensor?.pressure = (HashUtils
                            .parseRadix(pressure, 8, 10, 16, 16) * 10.0f * 255.0f / scale + 0.0f + 0.5f)
                            .toInt()
                        // Little-endian raw temperature in 1/32 K
                        val rawTemperature = pressure.substring(20, 22).toLong(16) * 256L +
                            pressure.substring(18, 20).toLong(16)
                        wheel.sensor?.temperature = (rawTemperature / 32.0f - 273.0f).roundToInt() + 50
                        wheel.sensor?.let {
                            // Bits 3 and 4 of the field are extracted; a raw 0x08 gives 1 and sets
                            // status 7, while 0x10 gives 2 and keeps batteryDefault.
                            it.batteryStatus =
                                if ((HashUtils.parseRadix(pressure, 26, 28, 16, 16) and 0x18) shr 3 != 1) it.batteryDefault
                                else 7
                        }
                        // Only bits 2 and 3 of this field are kept as flags.
                        wheel.sensor?.flags = HashUtils.parseRadix(pressure, 33, 34, 16, 16) and 0xc

                        val identifierRequest = requestId()
                        val identifierResponse = sendWithRetry(
                            hardNumber,
                            FilterPatterns.createFilter(
                                CommandType.valueOf("READ_WHEEL_" + wheel.location + "_IDENTIFIER"),
                                hardNumber,
                                identifierRequest
                            ),
                            8000L,
                            1100L
                        )
                        val info = StringSearch.firstChars(identifierResponse.text, 32)
                        // The sensor id is the first 8 characters of the identifier reply, set
                        // before updateState and updateAlerts run.
                        wheel.sensor?.sensorId = info.substring(0, 8)
                        wheel.sensor?.updateState()
                        wheel.sensor?.updateAlerts()
                        val master = wheel.sensor
                        resources.getString(
                            if (master != null) {
                                if (master.batteryStatus == master.batteryDefault) R.string.info_battery_low
                                else R.string.info_battery_correct
                            } else 0
                        )
                        resources.getString(wheel.sensor?.statusText() ?: 0)
                    }

                    // Progress rises for every wheel, shown or not, so the total depends on the
                    // wheel count rather than on how many sensors were read.
                    progress++
                    withContext(Dispatchers.Main) {
                        progressListener?.onProgress(progressId, progress)
                    }
                }
            }
        }
    }

    suspend fun countDtcs(hardNumber: String, request: String): Int = readDtcStatus(hardNumber, request)

    suspend fun readExtendedDtcData(
        dtcs: List<Dtc>,
        hardNumber: String,
        validHexIntro: Int,
        progressInterval: Int
    ) {
        var progress = validHexIntro

        // For each DTC the reply header (open tag, identifier and 26 more characters) is dropped,
        // and a payload of 22 characters or fewer yields raw value 0.
        for (dtc in dtcs) {
            val spl = readDtcExtendedData(hardNumber, dtc.code).text
            val payload = StringSearch.firstChars(
                spl,
                FilterPatterns.getOpenTag(CommandType.READ_DTC_EXTENDED_DATA_BY_DTC_NUMBER.service).length +
                    CommandType.READ_DTC_EXTENDED_DATA_BY_DTC_NUMBER.identifier.length + 26
            )
            val hexValue = payload.takeIf { it.length > 22 }
            val rawValue = hexValue?.let { HashUtils.parseRadix(it, 20, 22, 16, 16) } ?: 0

            progress += progressInterval
            progressListener?.onProgress(progressId, progress)

            dtc.toString()
            val decoded = resultBuilder.build(dtc, rawValue)
            // Builder results that are null are left out, so dtcList can hold fewer entries than
            // dtcs.
            decoded?.let { dtcList.add(it) }
        }
    }

    @Throws(EcuException::class)
    suspend fun applyConfigurationBlocks(
        hardNumber: String,
        data: TpmsVehicle,
        progressInterval: Int
    ) {
        val progressRef = progressListener

        for (position in positions()) {
            val pairingModes = readEcuPairingMode(hardNumber, position)
            // Replies shorter than 10 characters leave that ECU unchanged. The first 8 characters
            // carry the id or an all-zero or all-F marker, and the next 2 select the mode when no
            // marker applies; all-F means ROADTRAIN whatever the mode byte is.
            if (pairingModes.length >= 10) {
                val vehicle = data.getReceiver(position)
                val bits = pairingModes.substring(0, 8)
                val bytes = pairingModes.substring(8, 10)
                vehicle.pairingMode = when {
                    bits == "00000000" -> ForcedState.DISABLE
                    bits == "FFFFFFFF" -> ForcedState.ROADTRAIN
                    bytes == "00" -> ForcedState.ENABLE
                    bytes == "01" -> ForcedState.DISABLE
                    bytes == "02" -> ForcedState.ENABLE_ONE_SHOT
                    bytes == "03" -> ForcedState.FORCED
                    else -> ForcedState.DISABLE
                }
                // Marker values are stored as an empty id, which restoreState then treats as no
                // ECU to refresh.
                vehicle.identifier = if (bits != "FFFFFFFF" && bits != "00000000") bits else ""
                vehicle.pairingMode.toString()
            }
            progressRef?.onProgress(progressId, position + progressInterval)
        }

        // RPT data is read only for ECUs 1 and 2.
        val rpt1 = readRptPairingMode(hardNumber, 1)
        SizeUtils.parseRpt(data.getReceiver(1), rpt1)
        progressRef?.onProgress(progressId, progressInterval + 4)

        val rpt2 = readRptPairingMode(hardNumber, 2)
        SizeUtils.parseRpt(data.getReceiver(2), rpt2)
        progressRef?.onProgress(progressId, progressInterval + 5)
    }

    @Throws(IOException::class)
    suspend fun readConfigurationLayout(hardNumber: String) {
        val response = sendWithRetry(
            hardNumber,
            FilterPatterns.createFilter(
                CommandType.READ_TPMS_CONFIGURATION_LAYOUT,
                hardNumber,
                requestId()
            ),
            8000L,
            1100L
        )
        val payload = StringSearch.firstChars(
            response.text,
            FilterPatterns.getOpenTag(CommandType.READ_TPMS_CONFIGURATION_LAYOUT.service).length +
                CommandType.READ_TPMS_CONFIGURATION_LAYOUT.identifier.length + 26
        )
        // Each payload character is turned into its binary digit string; characters missing from
        // the table add nothing and shift all later bit indices.
        val hex = payload.map { CharTable.binaryDigits.value[it] ?: "" }.joinToString("")
        // The layout gives the axles of receiver positions 1 to 3, as the detect step reads them.
        ecuData = TpmsVehicle(DetectVehiclePresenter.layoutLabel(hex), settings)

        val vehicle = ecuData
        positions().forEach { position ->
            // Each ECU uses 16 bits, each axle 4 bits with the first wheel in the highest bit
            vehicle.getReceiver(position).axles.forEachIndexed { axleIndex, wheelGroup ->
                wheelGroup.wheels.forEachIndexed { wheelIndex, wheel ->
                    val bit = hex[3 - wheelIndex + ((axleIndex + 1) * 4 + (position - 1) * 16)]
                    wheel.visibility = when {
                        // On non-generic ECUs, wheels 1 and 2 of the first axle become spare
                        // wheels when their bit is set.
                        bit == '1' &&
                            !isGenericEcu &&
                            axleIndex == 0 &&
                            (wheelIndex == 1 || wheelIndex == 2) -> WheelPosition.SPARE_VISIBLE
                        bit == '1' -> WheelPosition.VISIBLE
                        else -> WheelPosition.INVISIBLE
                    }
                }
            }
        }
    }

    override suspend fun readEcuInfoAndFilter(
        hardNumber: String,
        item: FilterItem,
        progressInterval: Int
    ) {
        val ecuInfo = readEcuInfo(hardNumber)
        val relativePath = ReceiverFactory.build(ReceiverFactory.collect(ecuData))
        ecuData.vehicleType = VehicleLabel(relativePath)
        IdConstants.decode(item, ecuData, ecuInfo.text, vehicleTypes)

        val suspensionData = readHardNumber(hardNumber)
        // Unsupported hardware gets autoloc disabled and skips all later autoloc reads.
        if (!SoftwareLookup.supportedHardware.value.contains(suspensionData)) {
            item.autoloc.enabled = false
            return
        }

        // RCU revisions below 26 read only the enabled flag and get restricted set to null, so
        // revisions 20 to 25 pass the dialog check in filterAndDispatch yet still land here.
        if (isGenericEcu && item.software.partNumber() == SoftwareLookup.rcu().partNumber()) {
            val value = (Strings.parseIntOrNull(item.software.revision(), 10) ?: 0)
            if (value < 26) {
                item.autoloc.enabled = readAutolocEnabled(hardNumber)
                item.autoloc.restricted = null
                return
            }
        }

        item.autoloc.enabled = readAutolocEnabled(hardNumber)
        item.autoloc.status = readAutolocStatus(hardNumber)
        item.autoloc.calibration = readAutolocCalibrationStatus(hardNumber)
        item.autoloc.restricted = false
    }

    override fun onError(throwable: Throwable) {
        // During a refresh the error is shown with code 7 and the progress view closed, skipping
        // the base error handling.
        if (refreshPending) {
            progressListener?.let {
                it.showError(activity.getString(R.string.fragment_tpms_refresh_error), 7)
                it.close()
            }
            return
        }
        super.onError(throwable)
    }

    companion object {
        const val ZERO = 0

        /**
         * All per-ECU loops use these three positions, so the layout reads at most 3 × 16 bits.
         */
        fun positions(): List<Int> = listOf(1, 2, 3)
    }
}
