/*
 * The fragment that shows the TPMS configuration read from the receiver.
 */
package unnamed

typealias VehicleLayoutFragment = TpmsDisplayFragment
