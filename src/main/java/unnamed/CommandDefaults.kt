/*
 * Data sent after a command's own tag and identifier when a caller has none of its own: routine
 * starts and the other fixed commands send nothing more.
 */
package unnamed

object CommandDefaults {
    @JvmStatic
    fun payloadFor(type: CommandType): String = ""
}
