/*
 * A presenter that picks ECU items for processing. genericEcu tells whether a generic ECU is
 * configured, in which case whitelist names the item keys to show as a list; otherwise blacklist
 * does. resetState ends the running scan, filterAndDispatch processes one item (null when there
 * was none), and listener shows lists or the empty state.
 */
package unnamed

interface ProcessorInfo {
    val genericEcu: Boolean
    val listener: Listener?
    val whitelist: Collection<String>
    val blacklist: Collection<String>

    fun resetState()

    fun filterAndDispatch(item: SelectableItem?)

    /** Shows the outcome of a scan; label is the message that goes with it. */
    interface Listener {
        fun onValues(label: Int, items: List<*>)

        fun setEmpty(empty: Boolean)

        fun onEmpty(label: Int)
    }
}
