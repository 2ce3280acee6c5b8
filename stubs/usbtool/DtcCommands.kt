/*
 * The commands of the DTC job as the simulated receiver ECUs answer them, from the ECU's stored
 * trouble codes (SimulatedEcu.dtcs: code, six hex digits, and status byte):
 * - 19 01 <mask>: how many stored codes have a status matching the mask:
 *   59 01 <status availability mask FF> <format 01> <count, 4 digits>
 * - 19 02 <mask>: those codes with their status bytes, as many as one frame holds (4):
 *   59 02 FF <code><status>...
 * - 19 06 <code> <record>: the code's extended data, record 01 of six bytes whose last is how
 *   often the code occurred: 59 06 <code><status> 01 0000000000 <occurrences>; an unknown code is
 *   refused (out of range).
 * - 14 <group>: clears the stored codes, all of them for group FFFFFF, else the one code: 54.
 * - 27 01 / 27 02 <key>: security access. The ECU answers a seed (67 01 <seed, 8 digits>) and
 *   grants access (67 02) for the key of the generic brand, the seed XOR A51E69C3; any other key
 *   is refused (invalid key, 35). The seed stays the same for the whole diagnostic session, so a
 *   request or key sent again (the app resends until an answer comes) gets the same answer.
 * store() sets an ECU's codes from the start command's option ("5A1234:09,4A1001").
 */
package usbtool

import java.util.Random
import java.util.WeakHashMap

object DtcCommands : CommandSet {
    /** Mask of the key that answers a seed: that of the generic brand. */
    private const val GENERIC_KEY_MASK = 0xA51E69C3L
    private const val INVALID_KEY = "35"

    /** Records of three code bytes and a status byte one answer frame holds. */
    private const val RECORDS_PER_FRAME = 4

    /** The seed of each ECU and the diagnostic session it belongs to. */
    private val seeds = WeakHashMap<SimulatedEcu, Pair<String, Long>>()
    private val random = Random()

    override fun install(commands: ToolCommands) {
        commands.register("1901") { ecu, request ->
            "5901FF01" + ToolFrames.hex(matching(ecu, request).size, 4)
        }
        commands.register("1902") { ecu, request ->
            "5902FF" + matching(ecu, request).entries.take(RECORDS_PER_FRAME)
                .joinToString("") { it.key + ToolFrames.hex(it.value, 2) }
        }
        commands.register("1906") { ecu, request ->
            val code = request.data.drop(4).take(6)
            val status = ecu.dtcs[code]
            if (status == null) ToolCommands.negative("19", ToolCommands.REQUEST_OUT_OF_RANGE)
            else "5906" + code + ToolFrames.hex(status, 2) + "01" + "0000000000" +
                ToolFrames.hex(ecu.dtcOccurrences[code] ?: 1, 2)
        }
        commands.register("14") { ecu, request ->
            val group = request.data.drop(2).take(6)
            if (group == "FFFFFF") {
                ecu.dtcs.clear()
                ecu.dtcOccurrences.clear()
            } else {
                ecu.dtcs.remove(group)
                ecu.dtcOccurrences.remove(group)
            }
            "54"
        }
        commands.register("2701") { ecu, _ -> "6701" + ToolFrames.hex(seedOf(ecu).toInt(), 8) }
        commands.register("2702") { ecu, request ->
            val key = request.data.drop(4).take(8).toLongOrNull(16)
            if (key != (seedOf(ecu) xor GENERIC_KEY_MASK)) {
                ToolCommands.negative("27", INVALID_KEY)
            } else {
                ecu.unlocked = true
                "6702"
            }
        }
    }

    /** The seed of [ecu] in its current diagnostic session, made on first use. */
    private fun seedOf(ecu: SimulatedEcu): Long {
        val seed = seeds[ecu]?.takeIf { it.first == ecu.session }
            ?: Pair(ecu.session, random.nextInt().toLong() and 0xFFFFFFFFL).also { seeds[ecu] = it }
        return seed.second
    }

    /** The stored codes whose status matches the mask of the request (its third byte). */
    private fun matching(ecu: SimulatedEcu, request: EcuRequest): Map<String, Int> {
        val mask = request.data.drop(4).take(2).toIntOrNull(16) ?: 0xFF
        return ecu.dtcs.filterValues { it and mask != 0 }
    }

    /** Sets the codes of [ecu] from "CODE[:STATUS],...": six hex digits, status 09 by default. */
    fun store(ecu: SimulatedEcu, spec: String) {
        ecu.dtcs.clear()
        for (item in spec.split(",").map { it.trim() }.filter { it.isNotEmpty() }) {
            val parts = item.split(":")
            ecu.dtcs[parts[0].uppercase()] = parts.getOrNull(1)?.toInt(16) ?: 0x09
        }
    }
}
