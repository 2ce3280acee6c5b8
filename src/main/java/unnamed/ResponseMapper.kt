/*
 * Checks an answer line before it is taken as a reply to a request; kind picks the check. Kind 14,
 * the sensor learning answer "r:K-AAAA-MM-DATA", accepts a line whose sensor fields (characters
 * 12 to 31) are hexadecimal, so that reading them as hex numbers cannot fail.
 */
package unnamed

class ResponseMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        val line = obj as String
        return when (kind) {
            14 -> line.length >= 20 && line.substring(12, minOf(line.length, 32)).all { it.isDigit() || it in 'A'..'F' || it in 'a'..'f' }
            else -> true
        }
    }
}
