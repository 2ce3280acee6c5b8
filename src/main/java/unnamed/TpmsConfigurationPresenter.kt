/*
 * The presenter that reads the TPMS configuration from the receiver.
 */
package unnamed

typealias TpmsConfigurationPresenter = TpmsConfigPresenter
