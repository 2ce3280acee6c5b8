/*
 * The autoloc state that a configuration write sends to a receiver is the receiver's calibration
 * state.
 */
package unnamed

typealias ProcedureStep = CalibrationState
