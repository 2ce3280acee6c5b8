/*
 * A vehicle type code such as "[F] [22-22-22] [22-22-22] [22-22-22]": one token per receiver
 * position, separated by spaces. A token is a body between two bracket characters; the brackets
 * give the WheelType of the position and the body is either a letter (D, E, F or L, see
 * ReceiverMode) or the axle codes, two hex digits per axle joined by dashes, whose digits
 * ReceiverFactory turns into wheel slots. values holds the tokens as written and types the
 * bodies with the brackets removed. Two labels are equal when their codes are.
 */
package unnamed

open class VehicleLabel(code: String) {

    @JvmField
    val code: String = code.trim()

    /**
     * The code, under the name the stored layout preference uses.
     */
    @JvmField
    val layout: String = this.code

    /**
     * The tokens as written, brackets included, in position order.
     */
    @JvmField
    val values: List<String> = this.code.split(' ', '\t').filter { it.isNotEmpty() }

    /**
     * The token bodies, with every bracket character removed.
     */
    @Suppress("UNCHECKED_CAST")
    val types: List<String> by lazy { ValueFactory(25, this).get() as List<String> }

    /**
     * The token bodies, read on first use.
     */
    val parts: Lazy<List<String>> = lazy { types }

    val name: String
        get() = code


    /**
     * Number of receiver positions the code describes.
     */
    val size: Int
        get() = values.size

    fun tokenAt(index: Int): String? = values.getOrNull(index)

    /**
     * The letter of a letter token, or null for a token that lists axles or is missing.
     */
    fun letterAt(index: Int): Char? {
        val body = types.getOrNull(index) ?: return null
        return if (body.length == 1 && body[0].isLetter()) body[0].uppercaseChar() else null
    }

    /**
     * The two-digit axle codes of a position, in axle order; empty for a letter token.
     */
    fun axleCodesAt(index: Int): List<String> {
        val body = types.getOrNull(index) ?: return emptyList()
        if (letterAt(index) != null) return emptyList()
        return body.split('-').filter { it.length == 2 }.map { it.lowercase() }
    }

    fun typeAt(index: Int): WheelType {
        val token = tokenAt(index) ?: return WheelType.NONE
        val letter = letterAt(index)
        return when (token.first()) {
            '(' -> if (letter == 'L') WheelType.RCU_ONE_SHOT else WheelType.RCU_OPTIONAL
            '|' -> WheelType.REPEATER_OPTIONA
            '{', '}' -> WheelType.REPEATER_ONE_SHOT
            ':' -> WheelType.AUTO_SYNC_OPTIONAL
            else -> when (letter) {
                'D' -> WheelType.NONE
                'L' -> WheelType.SPARE
                else -> WheelType.ACTIVE
            }
        }
    }

    /**
     * Repeater positions are DISABLE when their letter is D and ENABLE otherwise; other positions
     * have no repeater.
     */
    fun stateAt(index: Int): RepeaterState {
        if (!typeAt(index).isRepeater()) return RepeaterState.NONE
        return if (letterAt(index) == 'D') RepeaterState.DISABLE else RepeaterState.ENABLE
    }

    fun modeAt(index: Int): ReceiverMode {
        if (tokenAt(index) == null) return ReceiverMode.DISABLE
        return ReceiverMode.fromLetter(letterAt(index))
    }

    override fun equals(other: Any?): Boolean = other is VehicleLabel && other.code == code

    override fun hashCode(): Int = code.hashCode()

    override fun toString(): String = code
}
