/*
 * Capacity hint for a list built from an iterable: its size when it is a collection, 10 otherwise.
 */
package unnamed

object CollectionSizes {
    @JvmStatic
    fun capacityOf(iterable: Iterable<*>): Int = if (iterable is Collection<*>) iterable.size else 10
}
