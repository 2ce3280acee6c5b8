/*
 * Three suspend routines drive a receiver through fixed sequences of diagnostic commands, awaiting
 * each step in order and reporting percentage milestones. runSetupRoutine reads configuration,
 * wheel, option and block data from one CAN address, then launches configureTpms.
 * runProcedureRoutine resets a receiver, writes its settings and thresholds, and saves them while
 * a timer advances progress. runScanRoutine starts an ECU scan, parses the reply and launches
 * scanTpms; each routine stores its launched job on its context.
 */
package unnamed

import java.util.Timer
import java.util.regex.Pattern
import kotlin.math.roundToInt

suspend fun runSetupRoutine(setupContext: TpmsConfigPresenter, canId: String, routineFilter: FilterItem) {
    val progress = setupContext.progressListener
    // After prepare, each step receives the milestone just reported as its last argument; for
    // example, applyConfigurationBlocks gets 46 and readWheelData gets 51.
    setupContext.prepare(setupContext.progressId)
    setupContext.readTireConfig(canId)
    setupContext.readConfigurationLayout(canId)
    progress?.onProgress(setupContext.progressId, 46)
    setupContext.applyConfigurationBlocks(canId, setupContext.ecuData, 46)
    progress?.onProgress(setupContext.progressId, 51)
    setupContext.readWheelData(canId, 51)
    progress?.onProgress(setupContext.progressId, 87)
    setupContext.readUnitOptionsFor(canId, routineFilter, 87)
    progress?.onProgress(setupContext.progressId, 89)
    val blockCmd = setupContext.fetchBlockSize(canId, "29")
    val blockSize = blockCmd.toInt()
    progress?.onProgress(setupContext.progressId, 91)
    // A block size of zero or less skips block reading and goes straight to 100.
    if (blockSize > 0) {
        val blockList = setupContext.readBlockList(canId)
        val blocks = blockList.chunked(blockSize)
        blocks.joinToString()
        progress?.onProgress(setupContext.progressId, 93)
        // The last argument uses integer division, so a block size of 2 gives 3 and any size above
        // 7 gives 0.
        setupContext.readExtendedDtcData(blockList, canId, 93, 7 / blockSize)
    }
    progress?.onProgress(setupContext.progressId, 100)
    val level = routineFilter.level
    // The configuration job starts only after progress reaches 100.
    setupContext.job = setupContext.launchTask { setupContext.configureTpms(level) }
}


suspend fun runProcedureRoutine(vehicle: TpmsVehicle, receiverIndex: Int, procedure: ProcedureCommand) {
    val progress = procedure.progress
    val canId = vehicle.getReceiver(receiverIndex).address
    procedure.prepare()
    progress?.onProgress(receiverIndex, 2)
    // Any ProcedureCommand other than AutolocCalibrationCommand makes this cast throw before the
    // settings are applied.
    val session = procedure as AutolocCalibrationCommand
    session.applySettings(canId, session.settings)
    progress?.onProgress(receiverIndex, 5)
    procedure.sendWithRetry(canId, FilterPatterns.INSTANCE.createRule(CommandType.ROUTINE_RESET_CONFIGURATION, canId, UdsSessionController.readFrequencyPref(), CommandDefaults.payloadFor(CommandType.ROUTINE_RESET_CONFIGURATION)), 8000, 2100)
    progress?.onProgress(receiverIndex, 10)
    // Positions 1 to 3 map to "41" to "43". Any other position throws here, after the reset has
    // already been sent.
    val identData = when (receiverIndex) {
        1 -> "41"
        2 -> "42"
        3 -> "43"
        else -> throw InvalidPositionException("Only position 1,2 or 3 are accepted.")
    }
    procedure.sendWithRetry(canId, FilterPatterns.INSTANCE.createRule(CommandType.WRITE_CAN_CAD_IDENTIFIER, canId, UdsSessionController.readFrequencyPref(), identData), 8000, 1100)
    progress?.onProgress(receiverIndex, 11)
    procedure.writeWheels(canId, vehicle, receiverIndex, 10)
    progress?.onProgress(receiverIndex, 28)
    procedure.sendWithRetry(canId, FilterPatterns.INSTANCE.createRule(CommandType.WRITE_S3P_RF_ENABLE, canId, UdsSessionController.readFrequencyPref(), "01"), 8000, 1100)
    progress?.onProgress(receiverIndex, 32)
    val calData = vehicle.getReceiver(receiverIndex).calibration
    procedure.sendCommand(canId, calData)
    progress?.onProgress(receiverIndex, 37)
    procedure.writeWheelIdentifiers(canId, vehicle, receiverIndex, 37)
    progress?.onProgress(receiverIndex, 73)
    val wheelIndices = procedure.getWheelIndexes()
    // The wheel identifiers of every receiver named by getWheelIndexes are joined into one list,
    // in index order.
    val wheelIds = wheelIndices.flatMap { vehicle.getReceiver(it.toInt()).wheelIdentifiers.toList() }
    procedure.writeWheelPositions(canId, wheelIds, receiverIndex, 73)
    progress?.onProgress(receiverIndex, 85)
    val tempThreshold = vehicle.warningTemperature
    procedure.sendWithRetry(canId, FilterPatterns.INSTANCE.createRule(CommandType.WRITE_HIGH_TEMPERATURE_THRESHOLD, canId, UdsSessionController.readFrequencyPref(), HexUtils.toHex(tempThreshold, 2)), 8000, 1100)
    progress?.onProgress(receiverIndex, 87)
    if (vehicle.settings.current().data.size > 1) {
        // A reference pressure of 8.0 gives (8.0 - 0.95) / 0.05 = 141, which "%02X" formats as
        // "8D". This is written only when the current settings hold more than one entry.
        val pressureAlarm = ((vehicle.referencePressure - 0.95f) / 0.05f).roundToInt()
        procedure.sendWithRetry(canId, FilterPatterns.INSTANCE.createRule(CommandType.WRITE_HIGH_PRESSURE_THRESHOLD, canId, UdsSessionController.readFrequencyPref(), HexUtils.padHex(2, String.format("%02X", pressureAlarm), "0", true)), 8000, 1100)
    }
    progress?.onProgress(receiverIndex, 92)
    // The timer fires ProgressTask immediately and then every 3000 ms, counting up from 92 while
    // the save is awaited; it is cancelled once the save returns.
    val counter = IntHolder().also { it.value = 92 }
    val t = Timer()
    t.schedule(ProgressTask(counter, procedure, receiverIndex), 0, 3000)
    procedure.timer = t
    try {
        procedure.sendWithRetry(canId, FilterPatterns.INSTANCE.createRule(CommandType.ROUTINE_CONFIGURATION_SAVE, canId, UdsSessionController.readFrequencyPref(), CommandDefaults.payloadFor(CommandType.ROUTINE_CONFIGURATION_SAVE)), 24000, 2600)
    } finally {
        procedure.timer?.cancel()
    }
    progress?.onProgress(receiverIndex, 100)
    procedure.reset()
    procedure.timeoutJob = procedure.launchJob { procedure.startTimeout(receiverIndex) }
}


suspend fun runScanRoutine(scanContext: AutolocHost, receiverIndex: Int, canId: String, vehicle: TpmsVehicle) {
    scanContext.prepare()
    scanContext.fragment?.postReceiverUpdate(receiverIndex, 5)
    scanContext.readRoutineState(canId)
    scanContext.fragment?.postReceiverUpdate(receiverIndex, 10)
    // Uses the same timer pattern as the save, here counting up from 10 every 141 ms until the
    // scan reply arrives.
    val progressCounter = IntHolder().also { it.value = 10 }
    val t = Timer()
    t.schedule(ProgressTask(scanContext, receiverIndex, progressCounter), 0, 141)
    scanContext.timer = t
    val softwareInfo = SoftwareLookup.instance.value as SoftwareInfo
    val identifier = softwareInfo.identifier
    // An identifier shorter than six characters gives an empty version; a longer one keeps only
    // its first six characters.
    val softwareVersion = if (identifier.length < 6) "" else identifier.substring(0, 6)
    val freqPref = UdsSessionController.readFrequencyPref()
    val payload = HexUtils.padHex(8, softwareVersion, "FF", false) + "01" +
        "FF" +
        "000004" +
        HexUtils.padHex(2, 1.toString(), "0", true)
    val cmdHeader = FilterPatterns.buildHeader(CommandType.ROUTINE_SCAN_ECU, canId, freqPref, payload)
    val acceptPattern = FilterPatterns.buildPrefixPattern(CommandType.ROUTINE_SCAN_ECU, canId, freqPref)
    val failPattern = FilterPatterns.buildPattern(CommandType.ROUTINE_SCAN_ECU, canId, freqPref)
    // The reply pattern joins the prefix and full patterns as a regex alternation, so either reply
    // shape is accepted.
    val responseCmd = Command(
        294, cmdHeader,
        acceptPattern + "|" + failPattern,
        ObjectConverter(15)
    )
    val responseValue = try {
        scanContext.sendWithRetry(canId, responseCmd, 12000, 1600)
    } finally {
        scanContext.timer?.cancel()
    }
    val diagResponse = responseValue as DiagResponse

    val pattern = Pattern.compile(FilterPatterns.buildPattern(CommandType.ROUTINE_SCAN_ECU, canId, UdsSessionController.readFrequencyPref()))
    val padWheel = StringHolder().also { it.value = "" }
    val matcher = pattern.matcher(diagResponse.text)
    // A reply matching the full pattern leaves detectStatus null and takes characters 30 to 31 as
    // padWheel. Any other reply takes characters 34 to 41 and so must be at least 42 characters
    // long.
    var detectStatus: String? = if (matcher.matches()) {
        padWheel.value = diagResponse.text.substring(30, 32)
        null
    } else {
        diagResponse.text.substring(34, 42)
    }
    scanContext.scanJob = scanContext.launchJob { scanContext.scanTpms(detectStatus, vehicle, receiverIndex, padWheel) }
}
