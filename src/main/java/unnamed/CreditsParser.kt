/*
 * Reads the credits raw file: one entry a line, "name | licence | web address", with blank lines
 * and lines starting with # skipped.
 */
package unnamed

import java.io.InputStream

data class Credit(val name: String, val licence: String, val url: String)

object CreditsParser {
    @JvmStatic
    fun parse(stream: InputStream): List<Credit> =
        stream.bufferedReader(Charsets.UTF_8).readLines()
            .map { it.trim() }
            .filter { it.isNotEmpty() && !it.startsWith("#") }
            .map { line ->
                val fields = line.split("|").map { it.trim() }
                require(fields.size == 3) { "Credits line needs three fields: $line" }
                Credit(fields[0], fields[1], fields[2])
            }
}
