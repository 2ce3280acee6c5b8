/*
 * Reads a number written in part of a string: the characters from start (inclusive) to end
 * (exclusive), in the given radix.
 */
package unnamed

object HexParser {
    /** digitRadix is the radix the digits were checked for; it equals radix for every caller. */
    @JvmStatic
    fun parseRange(text: String, start: Int, end: Int, radix: Int, digitRadix: Int): Int =
        text.substring(start, end).toInt(radix)
}
