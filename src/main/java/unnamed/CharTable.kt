/*
 * Character tables of the configuration decoding: each hex digit, upper or lower case, with its
 * four binary digits ("A" gives "1010").
 */
package unnamed

object CharTable {
    @JvmField
    val binaryDigits: Lazy<Map<Char, String>> = lazy {
        val table = HashMap<Char, String>()
        for (value in 0 until 16) {
            val bits = Integer.toBinaryString(value).padStart(4, '0')
            val digit = Character.forDigit(value, 16)
            table[digit] = bits
            table[digit.uppercaseChar()] = bits
        }
        table
    }
}
