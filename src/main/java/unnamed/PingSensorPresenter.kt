/*
 * The presenter of the sensor ping and learning step.
 */
package unnamed

typealias PingSensorPresenter = SensorLearningPresenter
