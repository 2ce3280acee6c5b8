/*
 * States that a receiver reports for its automatic wheel localisation (autoloc): the progress of
 * the calibration run and the status of the data it gathers while driving.
 */
package unnamed

object AutoCalibrationManager {
    enum class CalibrationProgress {
        ALG_PROG,
        DATA_CUMULATION,
        FIRST_LOCALIZATION_IN_PROGRESS,
        CALIBRATION_IN_PROGRESS,
        CALIBRATION_SUCCESS_SAME_POS,
        CALIBRATION_SUCCESS_DIFF_POS,
        BATTERY_LOW,
        CONFIRMATION_FAILED,
        UNDEFINED_REASON
    }

    enum class DataCumulationStatus {
        CALIBRATION_STARTED,
        CALIBRATION_DATA_CUMULATED,
        BATTERY_LOW,
        UNDEFINED_REASON,
        ABORTED_CALIBRATION_WHEN_MOVING,
        ABORTED_CALIBRATION_DATA_CORRUPTED
    }
}
