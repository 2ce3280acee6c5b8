/*
 * One decoded DTC of a receiver as the configuration step stores it in its step bundle and the
 * report lists it: the DTC with its readable code and name.
 */
package unnamed

typealias DtcItem = Dtc
