/*
 * The software record of a receiver or sensor module, under the name the autoloc reader's white
 * and black lists use for it.
 */
package unnamed

typealias SensorType = SoftwareInfo
