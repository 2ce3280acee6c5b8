/*
 * Value selector without state, picked by kind: kind 26 gives the identifier of a receiver item,
 * the key under which receivers found twice count once.
 */
package unnamed

class StatelessAction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        26 -> (value as FilterItem).identifier
        else -> value
    }
}
