/*
 * A regular expression compiled once and kept for reuse, with the java.util.regex Pattern exposed
 * as pattern.
 */
package unnamed

import java.util.regex.Pattern

open class CachedPattern(regex: String) {
    @JvmField
    val pattern: Pattern = Pattern.compile(regex)

    fun matches(input: CharSequence): Boolean = pattern.matcher(input).matches()

    fun find(input: CharSequence): Boolean = pattern.matcher(input).find()

    fun replaceAll(input: CharSequence, replacement: String): String = pattern.matcher(input).replaceAll(replacement)

    override fun toString(): String = pattern.pattern()
}
