/*
 * Lazy sequence steps used to turn answer lines and declarations into lists: FilterSequence keeps
 * the values whose predicate result equals sendWhen, MapSequence transforms every value,
 * ChainedSequence (kind 1) keeps the first value of each key, SimpleSequence (kind 4) orders
 * receiver items by position and (kind 2) is the sequence as an Iterable, and SequenceCollector
 * collects a sequence into a list. Nothing runs until the result is iterated.
 */
package unnamed

class FilterSequence(
    private val source: Sequence<Any?>,
    private val sendWhen: Boolean,
    private val predicate: (Any?) -> Any?
) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> =
        source.filter { (predicate(it) as Boolean) == sendWhen }.iterator()
}

class MapSequence(private val source: Sequence<Any?>, private val transform: (Any?) -> Any?) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = source.map(transform).iterator()
}

class ChainedSequence(
    private val source: Sequence<Any?>,
    private val keySelector: (Any?) -> Any?,
    private val kind: Int
) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = source.distinctBy(keySelector).iterator()
}

class SimpleSequence(private val kind: Int, private val source: Sequence<Any?>) : Sequence<Any?>, Iterable<Any?> {
    override fun iterator(): Iterator<Any?> = when (kind) {
        4 -> source.sortedBy { (it as FilterItem).position }.iterator()
        else -> source.iterator()
    }
}

object SequenceCollector {
    @JvmStatic
    fun collect(sequence: Sequence<Any?>): List<Any?> = sequence.toList()
}
