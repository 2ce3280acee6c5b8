/*
 * An ECU answered a configuration read with data the app cannot use.
 */
package unnamed

class EcuException(message: String) : Exception(message)
