/*
 * A name together with the factory that creates the value for it.
 */
package unnamed

class Resolver(@JvmField val name: String, @JvmField val factory: Factory) {
    fun interface Factory {
        fun create(name: String): Any?
    }
}
