/*
 * The presenter of the receiver step, which reads the receivers and their sensors.
 */
package unnamed

typealias ReceiverSetupPresenter = AutolocReader
