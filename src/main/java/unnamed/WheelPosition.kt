/*
 * Display state of one wheel slot of an axle drawing. The ordinals are the branches WheelView
 * switches on: 0 hides the slot, 1 draws a thin axle bar, 2, 3 and 5 draw a wheel (3 a wide one
 * spanning both slots of its side), 4 and 6 draw a spare wheel. code is the character that stands
 * for the state in a wheel-code string, such as the AxleView attribute "2002". occupiesAxle marks
 * the states that put a running wheel (not a spare) on the axle.
 */
package unnamed

enum class WheelPosition(@JvmField val code: Char, @JvmField val occupiesAxle: Boolean) {
    INVISIBLE('0', false),
    AXLE('1', false),
    VISIBLE('2', true),
    VISIBLE_LARGE('3', true),
    SPARE_VISIBLE('4', false),
    VISIBLE_INACTIVE('5', true),
    SPARE_VISIBLE_INACTIVE('6', false);

    /**
     * A slot counts as selected, that is as carrying a wheel that can be chosen, in every state
     * that draws a wheel or a spare.
     */
    fun isSelected(): Boolean = this != INVISIBLE && this != AXLE

    /**
     * Whether the slot is drawn with a wheel, as isSelected.
     */
    val visible: Boolean
        get() = isSelected()

    /**
     * Whether the slot is drawn with a wheel, under the name the configuration reader uses.
     */
    val shown: Boolean
        get() = isSelected()

    /**
     * A drawn wheel or spare that is not greyed out as inactive.
     */
    val enabled: Boolean
        get() = isSelected() && !isInactive()

    /**
     * True for both spare states.
     */
    fun isSpare(): Boolean = this == SPARE_VISIBLE || this == SPARE_VISIBLE_INACTIVE

    /**
     * True for the states that draw an inactive (greyed or dashed) wheel.
     */
    fun isInactive(): Boolean = this == VISIBLE_INACTIVE || this == SPARE_VISIBLE_INACTIVE

    companion object {
        /**
         * The state whose code is c; an unknown character gives INVISIBLE.
         */
        @JvmStatic
        fun fromCode(c: Char): WheelPosition = entries.firstOrNull { it.code == c } ?: INVISIBLE
    }
}
