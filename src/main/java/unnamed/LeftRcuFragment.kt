/*
 * The fragment of the receiver step.
 */
package unnamed

typealias LeftRcuFragment = ReceiverFragment
