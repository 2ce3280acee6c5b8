/*
 * Hands out the holder already kept by the wrapped ValueSource instead of building a new one.
 * Equality is by identity, and the hash follows that holder.
 */
package unnamed

class ValueAdapter(val wrapped: ValueSource) : BaseHolder() {

    override fun createHolder(): Holder = wrapped.holder

    override fun bindHolder(holder: Holder) {
        holder as ValueHolder
    }

    override fun hashCode(): Int {
        return wrapped.holder.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return other === this
    }
}
