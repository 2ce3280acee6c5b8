/*
 * The presenter of the wizard's write step is the command that writes the configuration and the
 * autoloc calibration to the receivers.
 */
package unnamed

typealias WriteConfigurationPresenter = AutolocCalibrationCommand
