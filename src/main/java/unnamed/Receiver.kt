/*
 * A receiver position of a vehicle, the same thing as a FilterItem.
 */
package unnamed

typealias Receiver = FilterItem
