/*
 * Kind of a receiver position in a vehicle type code, read from the brackets and the letter of its
 * token: "[D]" is NONE, "[L]" SPARE and any other "[...]" ACTIVE; "(...)" is an optional receiver,
 * RCU_ONE_SHOT when its letter is L; "|...|" and "{...}" are repeaters (optional and one shot);
 * ":...:" is an auto-sync receiver.
 */
package unnamed

enum class WheelType {
    NONE,
    ACTIVE,
    SPARE,
    RCU_OPTIONAL,
    RCU_ONE_SHOT,
    REPEATER_OPTIONA,
    REPEATER_ONE_SHOT,
    AUTO_SYNC_OPTIONAL;

    fun isRepeater(): Boolean = this == REPEATER_OPTIONA || this == REPEATER_ONE_SHOT

    /**
     * Optional and one-shot receivers are paired remotely, each with its own identifier.
     */
    fun isRemote(): Boolean = this == RCU_OPTIONAL || this == RCU_ONE_SHOT
}
