/*
 * The screen of the step that writes the configuration to the receivers.
 */
package unnamed

typealias WriteConfigurationView = WriteReceiverFragment
