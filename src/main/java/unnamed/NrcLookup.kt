/*
 * A UDS negative response code with its standard name. describe gives the name for any code; an
 * unknown code is shown in hex.
 */
package unnamed

class NrcLookup(@JvmField val code: Int) {
    val name: String
        get() = describe(code)

    override fun toString(): String = name

    companion object {
        private val names = mapOf(
            0x10 to "generalReject",
            0x11 to "serviceNotSupported",
            0x12 to "subFunctionNotSupported",
            0x13 to "incorrectMessageLengthOrInvalidFormat",
            0x14 to "responseTooLong",
            0x21 to "busyRepeatRequest",
            0x22 to "conditionsNotCorrect",
            0x24 to "requestSequenceError",
            0x31 to "requestOutOfRange",
            0x33 to "securityAccessDenied",
            0x35 to "invalidKey",
            0x36 to "exceedNumberOfAttempts",
            0x37 to "requiredTimeDelayNotExpired",
            0x72 to "generalProgrammingFailure",
            0x78 to "requestCorrectlyReceivedResponsePending",
            0x7E to "subFunctionNotSupportedInActiveSession",
            0x7F to "serviceNotSupportedInActiveSession"
        )

        @JvmStatic
        fun describe(code: Int): String = names[code] ?: "0x" + Integer.toHexString(code).uppercase()
    }
}
