/*
 * Autoloc calibration status of a receiver, with the one-byte code the ECU reads and writes for
 * it. Codes the app does not know read as FAILED.
 */
package unnamed

enum class CalibrationStatus(val code: Int) {
    DISABLED(0x00),
    COMPLETED(0x01),
    IN_PROGRESS(0x02),
    FAILED(0x03);

    companion object {
        @JvmStatic
        fun fromCode(code: Int): CalibrationStatus = entries.firstOrNull { it.code == code } ?: FAILED
    }
}
