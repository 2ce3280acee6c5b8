/*
 * The receiver scan as the simulated receivers answer it: the broadcast request that the app sends
 * to find the receivers on its radio frequency, and the record each receiver answers it with.
 * Request line:  R><frequency>-<length>-FF-0001 47 FFFFFFFF 0B <data> <crc>
 *   (the data padded with 0 or not; the crc covers the frame's digits before it)
 * Answer line, one per receiver: r:<frequency>-0080-00-<record>
 *   record: 6 <position> <identifier, 8 digits> 0B <part number, 6 digits> 0000 <revision, 2 digits>
 *   00 <crc>
 * The position, identifier, part number and revision are the receiver's (SimulatedEcu). A
 * vehicle with no receiver leaves the scan unanswered.
 */
package usbtool

import java.util.Locale

object ReceiverScanCommand {
    private val request = Regex("R>([^-]+)-[0-9A-F]{4}-FF-0001(47FFFFFFFF0B(?:[0-9A-F]{2})*)([0-9A-F]{2})")

    /** The answer lines of every receiver of [vehicle] to [line], or none when it is no scan. */
    fun answers(vehicle: SimulatedVehicle, line: String): List<String> {
        val match = request.matchEntire(line.trim().uppercase(Locale.ROOT)) ?: return emptyList()
        val (frequency, frame, crc) = match.destructured
        if (ToolFrames.crc(frame) != crc) return emptyList()
        return vehicle.ecus.values.map { ecu ->
            val software = ecu.software
            val record = "6" + ToolFrames.hex(ecu.position, 1) + ecu.identifier + "0B" + software.take(6) + "0000" +
                software.drop(6).take(2) + "00"
            val full = record + ToolFrames.crc(record)
            "r:" + frequency + "-" + ToolFrames.hex((full.length + 4) * 4, 4) + "-00-" + full
        }
    }
}
