/*
 * Two values kept together, like Kotlin's Pair, with fields that Java code reads directly.
 */
package unnamed

data class ColorPair(@JvmField val first: Any?, @JvmField val second: Any?) {
    fun toPair(): Pair<Any?, Any?> = Pair(first, second)

    override fun toString(): String = "($first, $second)"
}
