/*
 * A font weight from 1 to 1000 (400 is normal, 700 bold). Two weights are equal when their
 * numbers are.
 */
package unnamed

class FontWeightStyle(@JvmField val weight: Int) {
    init {
        require(weight in 1..1000) { "Font weight can be in range [1, 1000]. Current value: $weight" }
    }

    override fun equals(other: Any?): Boolean = other is FontWeightStyle && other.weight == weight

    override fun hashCode(): Int = weight

    override fun toString(): String = "FontWeight(weight=$weight)"

    companion object {
        @JvmField
        val NORMAL = FontWeightStyle(400)

        @JvmField
        val BOLD = FontWeightStyle(700)
    }
}
