/*
 * Iterates over the entries of an array, such as the constants of an enum, in order.
 */
package unnamed

class EnumEntryIterator(private val items: Array<Any?>) : Iterator<Any?> {
    private var index = 0

    override fun hasNext(): Boolean = index < items.size

    override fun next(): Any? {
        if (index >= items.size) throw NoSuchElementException()
        return items[index++]
    }
}
