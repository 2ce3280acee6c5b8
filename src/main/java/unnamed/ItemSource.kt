/*
 * Items that can be read by position.
 */
package unnamed

interface ItemSource {
    fun size(): Int

    fun itemAt(index: Int): Any?
}
