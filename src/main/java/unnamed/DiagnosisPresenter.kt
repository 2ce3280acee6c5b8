/*
 * The presenter of the TPMS display and report step.
 */
package unnamed

typealias DiagnosisPresenter = LearningReportController
