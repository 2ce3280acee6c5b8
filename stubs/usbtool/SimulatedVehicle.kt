/*
 * Stand-in for the vehicle behind the USB diagnostic tool: its TPMS receiver ECUs, each a small
 * state that the tool's commands (ToolCommands) read and change, and the tire sensors on its
 * wheels, which the tool's radio wakes at the wheel it is held at (SensorRadio). What the app
 * writes stays in this state and is what later reads give back. Tests and jobs may set it up
 * before the app runs (phone.tool.vehicle) and look at it afterwards; the tool changes it on its
 * own thread, under the vehicle's lock.
 */
package usbtool

class SimulatedVehicle {
    /** The receiver ECUs on the bus, by address (two hex digits, or a receiver's eight-digit identifier). */
    val ecus = LinkedHashMap<String, SimulatedEcu>()

    fun ecu(address: String): SimulatedEcu? = ecus[address.uppercase()]

    /**
     * The tire sensors on the wheels, by wheel code as the app names a wheel (two hex digits: the
     * axle, from 0 front first, in bits 4 and 5, the place on the axle, 0 left outer to 3 right
     * outer, in bits 0 and 1, receiver 1's), "10" being the left outer wheel of axle 2.
     */
    val tires = LinkedHashMap<String, SimulatedSensor>()

    /** The wheel code the tool is held at, whose sensor answers a learning request; null for none. */
    var toolAt: String? = null

    fun add(ecu: SimulatedEcu): SimulatedEcu = ecu.also { ecus[it.address] = it }

    companion object {
        /** Address of the receiver ECU of the standard vehicle: its identifier. */
        const val RECEIVER = "1A2B3C4D"

        /**
         * One receiver ECU with known software, configured for a trailer (see ReceiverCommands),
         * and a sensor on every position of three axles: identifier 7D3E00 and the wheel code.
         */
        fun standard(): SimulatedVehicle = SimulatedVehicle().apply {
            ReceiverCommands.standardTrailer(add(SimulatedEcu(RECEIVER)))
            for (axle in 0..2) for (slot in 0..3) tires["$axle$slot"] = SimulatedSensor("7D3E00$axle$slot")
        }
    }
}

/** One receiver ECU. Values kept under a data identifier are also reachable by name. */
class SimulatedEcu(address: String) {
    val address: String = address.uppercase()

    /** Data identifiers (four hex digits) and their values (hex), read and written by identifier. */
    val values = LinkedHashMap<String, String>()

    /** Place of the receiver in the vehicle (1 to 3), told in its answer to a receiver search. */
    var position = 1

    /** Diagnostic session: "01" default, "03" extended. */
    var session = "01"

    /** True while security access is granted (until the session changes). */
    var unlocked = false

    /** Supply voltage seen by the ECU, in millivolts. */
    var supplyMillivolts = 24000

    /** Stored trouble codes (six hex digits) and their status bytes. */
    val dtcs = LinkedHashMap<String, Int>()

    /** How often each stored trouble code occurred (its extended data); 1 when not set. */
    val dtcOccurrences = LinkedHashMap<String, Int>()

    /** Configuration blocks kept by the ECU, by block number, as hex. */
    val configurationBlocks = sortedMapOf<Int, String>()

    /** Sensors the ECU knows, by wheel code ("00": axle 1, left outer wheel). */
    val sensors = LinkedHashMap<String, SimulatedSensor>()

    /** Part number (six digits) and revision (two): the ECU information record. */
    var software: String
        get() = values.getValue(ECU_INFORMATION)
        set(value) { values[ECU_INFORMATION] = value }

    /** Index of the security key in use, one byte. */
    var securityKeyIndex: String
        get() = values.getValue(SECURITY_KEY_INDEX)
        set(value) { values[SECURITY_KEY_INDEX] = value }

    /** Radio frequency setting, one byte. */
    var rfFrequency: String
        get() = values.getValue(RF_FREQUENCY)
        set(value) { values[RF_FREQUENCY] = value }

    init {
        software = "42205401"
        values[HARDWARE_NUMBER] = "00010203"
        values[SOFTWARE_NUMBER] = "42205401"
        securityKeyIndex = "00"
        rfFrequency = "04"
    }

    companion object {
        const val ECU_INFORMATION = "A002"
        const val HARDWARE_NUMBER = "A003"
        const val SOFTWARE_NUMBER = "A004"
        const val SECURITY_KEY_INDEX = "A016"
        const val RF_FREQUENCY = "A017"
    }
}

/** A tire sensor as a receiver hears it. */
class SimulatedSensor(
    var identifier: String,
    var pressureKpa: Int = 800,
    var temperatureCelsius: Int = 20,
    var batteryLow: Boolean = false,
)
