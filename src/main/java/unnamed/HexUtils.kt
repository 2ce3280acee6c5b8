/*
 * The app's hex formatter: fixed-width upper-case hex numbers and padding of hex strings with a
 * filler on either side, as the ECU command frames need them.
 */
package unnamed

object HexUtils {
    /**
     * The value in upper-case hex, left-padded with "0" to digits characters; a longer result
     * keeps only its last digits characters, so a negative value gives its low bytes.
     */
    @JvmStatic
    fun toHex(value: Int, digits: Int): String {
        val hex = Integer.toHexString(value).uppercase()
        return if (hex.length >= digits) hex.takeLast(digits) else hex.padStart(digits, '0')
    }

    @JvmStatic
    fun format(value: Int, digits: Int): String = toHex(value, digits)

    /**
     * Adds filler before (atStart) or after value until it is at least length characters long;
     * a longer value is returned unchanged. "421130" padded to 8 with "FF" at the end gives
     * "421130FF".
     */
    @JvmStatic
    fun pad(length: Int, value: String, filler: String, atStart: Boolean): String {
        if (filler.isEmpty()) return value
        val builder = StringBuilder(value)
        while (builder.length < length) {
            if (atStart) builder.insert(0, filler) else builder.append(filler)
        }
        return builder.toString()
    }

    @JvmStatic
    fun padHex(length: Int, value: String, filler: String, atStart: Boolean): String = pad(length, value, filler, atStart)

    @JvmStatic
    fun padStart(length: Int, value: String, filler: String, atStart: Boolean): String = pad(length, value, filler, atStart)
}
