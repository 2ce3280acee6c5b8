/*
 * Receiver identifiers a scan answer can carry that name no real receiver; STANDARD parsing skips
 * the answers that carry one of them.
 */
package unnamed

object ParseMode {
    @JvmField
    val STANDARD: List<String> = listOf("", "FFFFFFFF", "00000000")
}
