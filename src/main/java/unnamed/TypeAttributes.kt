/*
 * Extra information attached to a type, such as its annotations. Attributes never take part in
 * type equality. EMPTY carries nothing; plus gives a new set with more annotations.
 */
package unnamed

class TypeAttributes(private val annotations: List<Any?>) : ContainerInfo {

    override fun getAnnotationList(): List<Any?> = annotations

    fun isEmpty(): Boolean = annotations.isEmpty()

    operator fun plus(other: TypeAttributes): TypeAttributes =
        if (other.isEmpty()) this else if (isEmpty()) other else TypeAttributes(annotations + other.annotations)

    override fun equals(other: Any?): Boolean = other is TypeAttributes && other.annotations == annotations

    override fun hashCode(): Int = annotations.hashCode()

    override fun toString(): String = "TypeAttributes$annotations"

    companion object {
        @JvmField
        val EMPTY = TypeAttributes(emptyList())
    }
}
