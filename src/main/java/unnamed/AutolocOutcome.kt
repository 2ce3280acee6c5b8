/*
 * What the autoloc state of a receiver means for the user, worked out from its enabled flag and
 * calibration status. The first three need no action; the last two are highlighted.
 */
package unnamed

enum class AutolocOutcome {
    OUTPUT_PRODUCTION,
    USER_DISABLED_AUTOLOC,
    CALIBRATION_COMPLETED,
    NOT_YET_START_CALIBRATION,
    CALIBRATION_FAILED
}
