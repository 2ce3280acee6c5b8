/*
 * Turns a DTC read from a receiver into the row the DTC screen lists: a code of six hex digits
 * gives the entry with the extended status read for it; anything else (an empty or malformed
 * record) gives null and is not listed.
 */
package unnamed

class DtcDecoder {
    fun decode(entry: DtcEntry, extendedStatus: Int): DtcEntry? {
        if (entry.code.length != 6 || entry.code.any { Character.digit(it, 16) < 0 }) {
            return null
        }
        return DtcEntry(entry.code, entry.status, extendedStatus)
    }
}
