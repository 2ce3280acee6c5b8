/*
 * The screen of the step that reads the TPMS configuration.
 */
package unnamed

typealias TpmsConfigurationView = PingConfigurationFragment
