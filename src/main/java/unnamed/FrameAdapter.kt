/*
 * Adapts a Dependencies object to the holder interface. Each createHolder call builds a new
 * FrameHolder around it. Equality is by identity, while the hash comes from the wrapped object.
 */
package unnamed

class FrameAdapter(val wrapped: Dependencies) : BaseHolder() {

    override fun createHolder(): Holder = FrameHolder(wrapped)

    override fun bindHolder(holder: Holder) {
        holder as FrameHolder
    }

    override fun hashCode(): Int {
        return wrapped.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return other === this
    }
}
