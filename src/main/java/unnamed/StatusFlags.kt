/*
 * A requirement: whether it applies at all and whether it is met.
 */
package unnamed

class StatusFlags(private val required: Boolean) {
    @Volatile
    private var satisfied = false

    fun isRequired(): Boolean = required

    fun isSatisfied(): Boolean = satisfied

    fun setSatisfied(value: Boolean) {
        satisfied = value
    }
}
