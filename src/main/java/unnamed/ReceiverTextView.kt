/*
 * The receiver label badge of the vehicle drawing, under the name the receiver selection
 * callbacks give it.
 */
package unnamed

typealias ReceiverTextView = ProgressLabelView
