/*
 * Exposes the current value of a wrapped Container as a ValueHolder, casting on every read.
 * Equality is by identity, while the hash comes from the wrapped value.
 */
package unnamed

class ValueWrapper<Code>(val holder: Container<Code>) : BaseHolder() {

    override var current: Holder
        @Suppress("UNCHECKED_CAST")
        get() = holder.current as ValueHolder
        set(value) {
            // Only checks the record type; the wrapped container keeps its own value
            @Suppress("UNCHECKED_CAST")
            val t = value as ValueHolder
        }

    override fun equals(other: Any?) = other === this

    @Suppress("UNCHECKED_CAST")
    override fun hashCode() = (holder.current as ValueHolder).hashCode()
}
