/*
 * The screen of the vehicle-selection step: a timed fragment that SelectVehiclePresenter drives.
 */
package unnamed

typealias SelectVehicleView = AbstractTimedFragment
