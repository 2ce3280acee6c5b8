/*
 * The fragment of the preset-sensor step.
 */
package unnamed

typealias SensorStepFragment = PresetSensorFragment
