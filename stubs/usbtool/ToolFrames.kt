/*
 * The line format of the USB diagnostic tool, as the tool reads and writes it (stand-in side).
 * Request, phone to tool:  R><frequency>-<length>-FF-0001<frame>
 *   frame: 47 <address> FF <count> <data, padded with 0 to 40 digits> <crc>
 * Answer, tool to phone:   r:<frequency>-<length>-<status>-<frame>
 *   frame: 62 <address> FF <count> <data, padded with 0 to 54 frame digits before the crc> <crc>
 * All in uppercase hex. count is the number of data bytes that mean something; crc is a CRC-8
 * (polynomial 1D, start FF) of the frame's digits before it; length is the frame's digits plus 4,
 * times 4. Data starts with the service code: a request's (22 read by identifier...), or in an
 * answer the positive code (62...) or 7F, the service and a reason. An address is two hex digits
 * or, as the app sends it to a receiver found by a receiver search, its eight-digit identifier;
 * FFFFFFFF reaches every receiver, each answering on it as on its own.
 */
package usbtool

import java.util.Locale

/** One request as an ECU gets it: the radio frequency named in the header, the address, the data. */
class EcuRequest(val frequency: String, val address: String, val data: String) {
    /** The service code: the first byte of the data. */
    val service: String get() = data.take(2)
}

object ToolFrames {
    private val request = Regex("R>([^-]+)-[0-9A-F]{4}-FF-0001(47([0-9A-F]{2}|[0-9A-F]{8})FF([0-9A-F]{2})([0-9A-F]{40}))([0-9A-F]{2})")

    /** The address every receiver answers as its own. */
    const val BROADCAST = "FFFFFFFF"

    /** The request of a line, or null for a line that is no request or whose crc is wrong. */
    fun parse(line: String): EcuRequest? {
        val match = request.matchEntire(line.trim().uppercase(Locale.ROOT)) ?: return null
        val (frequency, frame, address, count, data, crc) = match.destructured
        if (crc(frame) != crc) return null
        val length = count.toInt(16) * 2
        if (length > data.length) return null
        return EcuRequest(frequency, address, data.substring(0, length))
    }

    /** The answer line carrying [data] (answer code first) from the ECU [request] was sent to. */
    fun answer(request: EcuRequest, data: String): String {
        val frame = "62" + request.address + "FF" + hex(data.length / 2, 2) + data.padEnd(48 - request.address.length, '0')
        val full = frame + crc(frame)
        return answerLine(request.frequency, full)
    }

    /** The line the tool sends for a frame heard on [frequency]: its bit length, then the frame. */
    fun answerLine(frequency: String, frame: String): String =
        "r:" + frequency + "-" + hex((frame.length + 4) * 4, 4) + "-00-" + frame

    fun crc(hex: String): String {
        var crc = 0xFF
        for (index in 0 until hex.length - 1 step 2) {
            crc = crc xor hex.substring(index, index + 2).toInt(16)
            repeat(8) { crc = if (crc and 0x80 != 0) ((crc shl 1) xor 0x1D) and 0xFF else (crc shl 1) and 0xFF }
        }
        return hex(crc, 2)
    }

    fun hex(value: Int, digits: Int): String = String.format(Locale.ROOT, "%0${digits}X", value)
}
