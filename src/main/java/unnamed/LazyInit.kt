/*
 * A lazy initializer that computes ValueFactory's value of the same kind for the same payload.
 */
package unnamed

class LazyInit(private val kind: Int, private val payload: Any) : ItemSupplier {
    override fun get(): Any? = ValueFactory(kind, payload).get()
}
