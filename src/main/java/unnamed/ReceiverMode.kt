/*
 * Operating state of one receiver position, read from its token in the vehicle type code: "D"
 * DISABLE, "E" ENABLE, "F" FORCED (always on), "L" STANDBY; a token listing axles is ENABLE.
 */
package unnamed

enum class ReceiverMode {
    DISABLE,
    ENABLE,
    FORCED,
    STANDBY;

    companion object {
        @JvmStatic
        fun fromLetter(letter: Char?): ReceiverMode = when (letter) {
            'D' -> DISABLE
            'F' -> FORCED
            'L' -> STANDBY
            else -> ENABLE
        }
    }
}
