/*
 * Shared state and framing of the ECU command lines: the CRC start value of the current client,
 * the answer pattern around a frame pattern, the fixed head and the padded, checksummed tail of a
 * request frame, and the decoding of an ECU information reply into its receiver.
 */
package unnamed

object IdConstants {
    /**
     * CRC start value of the client of the vehicle being worked on; ActionDispatcher and the
     * configuration presenter publish it when they install a vehicle.
     */
    @JvmField
    var current: Int = 0xff

    /**
     * Length field of every request line: a frame of 50 hex characters plus 4, in 4-bit units.
     */
    const val FRAME_LENGTH = "00D8"

    /**
     * A frame is 48 characters of data (command, address, length and padded payload) before its
     * two checksum characters.
     */
    const val FRAME_DATA_LENGTH = 48

    /**
     * Answer lines read "r:<frequency>-<length>-<status>-<frame>", so a frame pattern is matched
     * after that header.
     */
    @JvmStatic
    fun combine(framePattern: String, frequency: String): String = "r:$frequency-....-..-$framePattern"

    /**
     * Builds the start of a request line, "R><frequency>-<length>-FF-0001", from the frequency.
     */
    @JvmField
    val prefixBuilder = FrameBuilder { frequency -> "R>$frequency-$FRAME_LENGTH-FF-0001" }

    /**
     * Builds the end of a request frame from its body: "0" padding up to 48 characters, then the
     * checksum of the padded body.
     */
    @JvmField
    val suffixBuilder = FrameBuilder { body ->
        val padded = HexUtils.pad(FRAME_DATA_LENGTH, body, "0", false)
        padded.substring(body.length) + Checksum.calculate(padded, 255)
    }

    /**
     * Reads the software record from an ECU information payload into item: its first six
     * characters are the part number and the next two the revision. A payload shorter than eight
     * characters leaves item unchanged. The vehicle and the autoloc vehicle types are not part of
     * this reply.
     */
    @JvmStatic
    fun decode(item: FilterItem, vehicle: TpmsVehicle, payload: String, vehicleTypes: Array<String>) {
        if (payload.length < 8) return
        item.software = SoftwareLookup.lookup(payload.substring(0, 8))
    }

    /**
     * One step of line framing: turns its input into a piece of a request line.
     */
    fun interface FrameBuilder {
        fun build(input: String): String
    }
}
