/*
 * A read-only List view of an ItemSource.
 */
package unnamed

class ItemSourceAdapter(private val source: ItemSource) : AbstractList<Any?>() {
    override val size: Int
        get() = source.size()

    override fun get(index: Int): Any? = source.itemAt(index)
}
