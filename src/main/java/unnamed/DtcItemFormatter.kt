/*
 * Text of one element for a log line, picked by kind: kind 0 formats a receiver item found by a
 * scan (its identifier and position), kind 1 any other element as it prints itself.
 */
package unnamed

class DtcItemFormatter(private val kind: Int) : (Any?) -> CharSequence {
    override fun invoke(value: Any?): CharSequence = when (kind) {
        0 -> (value as FilterItem).let { it.identifier + "@" + it.position }
        else -> value.toString()
    }
}
