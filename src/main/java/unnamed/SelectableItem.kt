/*
 * An item a ProcessorInfo can pick; its descriptor's key is checked against the presenter's
 * whitelist or blacklist.
 */
package unnamed

interface SelectableItem {
    val descriptor: Descriptor

    /** Describes the item; key identifies its kind. */
    interface Descriptor {
        fun key(): String
    }
}
