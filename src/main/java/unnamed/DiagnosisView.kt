/*
 * The screen of the TPMS display and report step.
 */
package unnamed

typealias DiagnosisView = TpmsDisplayFragment
