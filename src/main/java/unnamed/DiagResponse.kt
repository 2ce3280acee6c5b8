/*
 * One answer line of the device together with the code of the request it answers. text and data
 * are the same line; callers use whichever name fits.
 */
package unnamed

open class DiagResponse(@JvmField val text: String, @JvmField val code: Int) {
    val data: String
        get() = text

    override fun toString(): String = "DiagResponse(code=$code, text=$text)"
}

/** The answer lines collected for one request, in arrival order. */
class DiagListResponse(@JvmField val code: Int, @JvmField val frames: List<DiagResponse>) {
    override fun toString(): String = "DiagListResponse(code=$code, frames=$frames)"
}

/** A response read through ResponseWaiter; it is the list of answer lines of the request. */
typealias DeviceResponse = DiagListResponse

/**
 * An answer line checked against the two patterns of a CommandRecord: positive is true when the
 * accepting pattern matched, false when the refusing one did.
 */
class DiagFlaggedResponse(@JvmField val code: Int, @JvmField val answer: String, @JvmField val positive: Boolean) {
    override fun toString(): String = "DiagFlaggedResponse(code=$code, answer=$answer, positive=$positive)"
}

/** Thrown when an awaited answer does not come, or a value is outside what is accepted. */
class InvalidPositionException(message: String) : Exception(message)
