/*
 * Builds the Commands that sessions send: the request line of a command type for one receiver
 * address and radio frequency, with its data, and the answer pattern it waits for (see
 * FilterPatterns.createRule). formatHeader gives the answer code a command's answer starts with.
 */
package unnamed

object CommandFactory {
    @JvmStatic
    fun buildPattern(type: CommandType, address: String, frequency: String, data: String): Command =
        FilterPatterns.INSTANCE.createRule(type, address, frequency, data)

    @JvmStatic
    fun create(type: CommandType, address: String, frequency: String, data: String): Command =
        FilterPatterns.INSTANCE.createRule(type, address, frequency, data)

    @JvmStatic
    fun formatHeader(kind: TagKind): String = FilterPatterns.getOpenTag(kind)
}
