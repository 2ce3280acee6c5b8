/*
 * The presenter of the wheel-switching step, a LearningPresenter.
 */
package unnamed

typealias SwitchWheelsPresenter = LearningPresenter
