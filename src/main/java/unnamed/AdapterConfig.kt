/*
 * How a vehicle pager page draws its vehicle: the draw option of its fragment.
 */
package unnamed

typealias AdapterConfig = FrameListenerFactory
