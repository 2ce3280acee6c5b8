/*
 * Another name of the learning wizard's step enum, ConfigStep.
 */
package unnamed

typealias LearningStep = ConfigStep
