/*
 * Builds the readable DTC texts of a configuration reading from the activity's resources.
 */
package unnamed

typealias ContextHelper = DtcResultBuilder
