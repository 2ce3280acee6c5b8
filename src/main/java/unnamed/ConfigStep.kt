/*
 * The steps of the learning wizard, in the order of the ordinals LearningActivity branches on:
 * vehicle selection, receivers, remote receivers, repeaters, preset and learned sensors, wheel
 * switching and writing the configuration, then the steps that start a procedure of their own:
 * reading the TPMS configuration from the receiver, showing it, detecting the vehicle, and
 * resetting the vehicle's TPMS system. A procedure is a list of these steps (see
 * ActivityValueProvider).
 */
package unnamed

enum class ConfigStep {
    SELECT_VEHICLE,
    SET_RECEIVER,
    SET_REMOTE_RECEIVER,
    SET_REPEATER,
    PRESET_SENSOR,
    SET_SENSOR,
    SWITCH_WHEEL,
    WRITE_CONFIGURATION,
    PING_TPMS_CONFIGURATION_LAYOUT,
    DISPLAY_TPMS_CONFIGURATION,
    DETECT_VEHICLE,
    RESET_VEHICLE
}
