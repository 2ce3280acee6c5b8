/*
 * Location code of one wheel in a vehicle: bits 6 and 7 hold the receiver position minus one (only
 * receivers 1 to 3 carry wheels), bits 4 and 5 the axle and bits 0 and 1 the wheel slot (0 left
 * outer, 1 left inner, 2 right inner, 3 right outer). It prints as two upper-case hex digits, so
 * the wheel in slot 2 of axle 0 of receiver 2 is "42", which parses back as 66 / 64 + 1 = 2.
 */
package unnamed

import java.util.Locale

class WheelCode(@JvmField val value: Int) {

    constructor(receiverId: Int, axleIndex: Int, slot: Int) :
        this((((receiverId - 1) and 3) shl 6) or ((axleIndex and 3) shl 4) or (slot and 3))

    val receiverId: Int get() = ((value shr 6) and 3) + 1
    val axleIndex: Int get() = (value shr 4) and 3
    val slot: Int get() = value and 3

    override fun equals(other: Any?): Boolean = other is WheelCode && other.value == value

    override fun hashCode(): Int = value

    override fun toString(): String = String.format(Locale.ENGLISH, "%02X", value)

    companion object {
        /**
         * Reads a code written by toString; text that is not hex gives code 0.
         */
        @JvmStatic
        fun parse(text: String?): WheelCode = WheelCode(text?.toIntOrNull(16) ?: 0)
    }
}
