/*
 * A receiver (ECU) of the vehicle, under the name the autoloc reader gives the units it reads.
 */
package unnamed

typealias WheelData = FilterItem
