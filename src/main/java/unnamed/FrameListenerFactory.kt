/*
 * Which receivers a VehicleView draws and how: ONLY_VISIBLE shows active receivers only,
 * VISIBLE_AND_RCU1 also shows an inactive receiver 1 with dashed outlines, ALL shows every
 * inactive receiver but receiver 0 dashed, ALL_WITHOUT_DASH_STROKE shows them without frames. The
 * ordinal is the value of the VehicleView frame-mode attribute, and fragments read the name from
 * their "vehicleViewDrawOption" argument.
 */
package unnamed

enum class FrameListenerFactory {
    ONLY_VISIBLE,
    VISIBLE_AND_RCU1,
    ALL,
    ALL_WITHOUT_DASH_STROKE
}
