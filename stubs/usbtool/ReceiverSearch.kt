/*
 * The receiver search of the USB diagnostic tool stand-in. A request line whose frame starts with
 * the broadcast 47 FFFFFFFF 0B asks every receiver ECU on the bus who it is; each ECU known by an
 * eight-digit identifier answers with one record line (UsbTool hands every line here first):
 *   r:<frequency>-<length>-00-<record>
 *   record: 6 <position> <identifier> 0B <part number, 6 digits> 0000 <revision, 2 digits> 00 <crc>
 * 28 digits in all; position is the receiver's place in the vehicle, crc and length as in
 * ToolFrames. The 0000 and 00 fields carry nothing here.
 */
package usbtool

import java.util.Locale

object ReceiverSearch {
    private val search = Regex("R>([^-]+)-[0-9A-F]{4}-FF-0001(47FFFFFFFF0B[0-9A-F]*)([0-9A-F]{2})")

    /**
     * The answer lines to [line] when it is a receiver search (one per receiver, none when its crc
     * is wrong), or null for any other line.
     */
    fun answers(vehicle: SimulatedVehicle, line: String): List<String>? {
        val match = search.matchEntire(line.trim().uppercase(Locale.ROOT)) ?: return null
        val (frequency, frame, crc) = match.destructured
        if (ToolFrames.crc(frame) != crc) return emptyList()
        return vehicle.ecus.values.filter { it.address.length == 8 }.map { record(frequency, it) }
    }

    private fun record(frequency: String, ecu: SimulatedEcu): String {
        val software = ecu.software
        val record = "6" + ToolFrames.hex(ecu.position and 7, 1) + ecu.address + "0B" +
            software.take(6) + "0000" + software.drop(6).take(2) + "00"
        val full = record + ToolFrames.crc(record)
        return ToolFrames.answerLine(frequency, full)
    }
}
