/*
 * The wizard's write step is the write-receiver screen.
 */
package unnamed

typealias WriteConfigurationFragment = WriteReceiverFragment
