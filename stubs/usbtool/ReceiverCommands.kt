/*
 * Stand-in for the receiver ECU's side of the learning wizard's receiver, detect and reset steps
 * (the receiver search that finds the receivers is ReceiverSearch's): the ECU scan routine a ping
 * runs (the receiver answers with its identifier), the configuration the ECU keeps (the wheel
 * layout, the pairing modes of receivers and repeaters, the axle thresholds, the autoloc state and
 * unit options, read and written by identifier through BaseCommands), the wheel data and sensor
 * identifiers read from its sensors, the sensor identifiers the write step writes (a wheel written
 * with an identifier is in the layout), and the routines that reset and save that configuration.
 * Routines need the extended session, those that reset and save also the security access.
 * standardTrailer sets up the configuration of the standard vehicle's receiver.
 */
package usbtool

object ReceiverCommands : CommandSet {
    /** Wheel layout: 16 bits per receiver position 1 to 3, the first 4 unused, then 4 per axle. */
    const val LAYOUT = "A001"

    /** Pairing modes of receiver positions 1 to 3 and repeaters 1 and 2: identifier, then mode. */
    val PAIRING_MODES = listOf("A021", "A022", "A023", "A024", "A025")

    const val AUTOLOC_ENABLE = "A014"
    const val AUTOLOC_CALIBRATION_STATUS = "A015"
    const val AUTOLOC_STATUS = "A018"
    const val UNIT_OPTIONS = "A019"

    /** Pairing mode of a position with no receiver: the all-zero identifier, disabled. */
    const val NOT_PAIRED = "0000000001"

    private const val SCAN_ECU = "0203"
    private const val RESET_CONFIGURATION = "0201"
    private const val SAVE_CONFIGURATION = "0202"

    /** UDS reasons: the service is not supported in the active session; security access denied. */
    private const val WRONG_SESSION = "7F"
    private const val ACCESS_DENIED = "33"

    override fun install(commands: ToolCommands) {
        commands.register("3101$SCAN_ECU") { ecu, _ ->
            routine(ecu, SCAN_ECU, secured = false) { ecu.address }
        }
        commands.register("3101$RESET_CONFIGURATION") { ecu, _ ->
            routine(ecu, RESET_CONFIGURATION, secured = true) { resetConfiguration(ecu); "" }
        }
        commands.register("3101$SAVE_CONFIGURATION") { ecu, _ ->
            routine(ecu, SAVE_CONFIGURATION, secured = true) { "" }
        }
        // Wheel data (B1, then the wheel's code) and sensor identifiers (B2) come from the
        // sensors the receiver knows.
        commands.register("22B1") { ecu, request ->
            val location = request.data.substring(4, 6)
            val sensor = ecu.sensors[location]
            if (sensor == null) ToolCommands.negative("22", ToolCommands.REQUEST_OUT_OF_RANGE)
            else "62B1$location" + wheelData(sensor)
        }
        commands.register("22B2") { ecu, request ->
            val location = request.data.substring(4, 6)
            "62B2$location" + (ecu.sensors[location]?.identifier ?: "00000000")
        }
        commands.register("2EB2") { ecu, request ->
            val location = request.data.substring(4, 6)
            val identifier = request.data.drop(6).take(8)
            if (identifier.all { it == '0' }) {
                ecu.sensors.remove(location)
            } else {
                val sensor = ecu.sensors[location]
                if (sensor == null) ecu.sensors[location] = SimulatedSensor(identifier) else sensor.identifier = identifier
            }
            setWheelInLayout(ecu, location, present = !identifier.all { it == '0' })
            "6EB2$location"
        }
    }

    /**
     * A wheel written with an identifier (FFFFFFFE for a wheel without a learned sensor) is part of
     * the layout of the receiver's position, one written with zeros is not: the wheel in place s
     * (0 to 3) of the axle with index a is bit 4(a + 1) + 3 - s of the position's 16, counted from
     * the highest, as the app's layout read takes it.
     */
    private fun setWheelInLayout(ecu: SimulatedEcu, location: String, present: Boolean) {
        val layout = (ecu.values[LAYOUT] ?: "000000000000").padEnd(12, '0')
        val start = (ecu.position - 1) * 4
        var bits = layout.substring(start, start + 4).toInt(16)
        val code = location.toInt(16)
        val mask = 1 shl (15 - (4 * ((code shr 4 and 3) + 1) + 3 - (code and 3)))
        bits = if (present) bits or mask else bits and mask.inv()
        ecu.values[LAYOUT] = layout.substring(0, start) + ToolFrames.hex(bits, 4) + layout.substring(start + 4)
    }

    private fun routine(ecu: SimulatedEcu, routine: String, secured: Boolean, run: () -> String): String = when {
        ecu.session != "03" -> ToolCommands.negative("31", WRONG_SESSION)
        secured && !ecu.unlocked -> ToolCommands.negative("31", ACCESS_DENIED)
        else -> "7101$routine" + run()
    }

    /**
     * Sensor identifier, pressure (10 kPa a step, as the TPMS configuration read scales it),
     * temperature (1/32 K, low byte first) and battery state (bit 3 set: battery good, bit 4: low)
     * of a wheel, as the wheel data read carries them.
     */
    fun wheelData(sensor: SimulatedSensor): String {
        val pressure = ToolFrames.hex((sensor.pressureKpa / 10).coerceIn(0, 255), 2)
        val temperature = (sensor.temperatureCelsius + 273) * 32
        val temperatureBytes = ToolFrames.hex(temperature and 0xFF, 2) + ToolFrames.hex(temperature shr 8 and 0xFF, 2)
        val battery = if (sensor.batteryLow) "10" else "08"
        return sensor.identifier + pressure + "00000000" + temperatureBytes + "0000" + battery + "000000"
    }

    /** Back to the configuration of a new receiver: no wheels, nothing paired, no sensors. */
    fun resetConfiguration(ecu: SimulatedEcu) {
        ecu.values[LAYOUT] = "000000000000"
        PAIRING_MODES.forEach { ecu.values[it] = NOT_PAIRED }
        ecu.values.keys.removeAll { it.startsWith("B3") }
        ecu.values[AUTOLOC_ENABLE] = "00"
        ecu.values[AUTOLOC_CALIBRATION_STATUS] = "00"
        ecu.values[AUTOLOC_STATUS] = "00"
        ecu.sensors.clear()
    }

    /**
     * The receiver of a trailer at position 1, paired to itself: a single-wheel axle and a
     * twin-wheel axle ("[D] [11-22] [D] [D]"), a sensor on each of their six wheels.
     */
    fun standardTrailer(ecu: SimulatedEcu) {
        resetConfiguration(ecu)
        ecu.values[LAYOUT] = "09F000000000"
        ecu.values[PAIRING_MODES[0]] = ecu.address + "03"
        ecu.values["B300"] = "A04F"
        ecu.values["B310"] = "A04F"
        ecu.values["A010"] = "5A"
        ecu.values["A011"] = "8D"
        ecu.values[UNIT_OPTIONS] = "5A8D"
        listOf("00", "03", "10", "11", "12", "13").forEachIndexed { index, location ->
            ecu.sensors[location] = SimulatedSensor("3A5C0${index + 1}E0")
        }
    }
}
