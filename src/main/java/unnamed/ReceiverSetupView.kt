/*
 * A step screen that receives the results of a receiver reading.
 */
package unnamed

typealias ReceiverSetupView = LearningListener
