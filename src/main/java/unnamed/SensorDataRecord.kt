/*
 * The answer lines a learning request collected, in the order they arrived.
 */
package unnamed

class SensorDataRecord(@JvmField val lines: List<String>)
