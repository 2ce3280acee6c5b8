/*
 * The shared empty list that text and bounds lists start from.
 */
package unnamed

object EmptyListHolder {
    @JvmField
    val INSTANCE: List<Any?> = emptyList()
}
