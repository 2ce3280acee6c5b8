/*
 * How the frame around a receiver's axles is drawn: FRAME for an active receiver, FRAME_INACTIVE
 * for one that is present but not active, NO_FRAME for none. Views that read a frame state by
 * index use this order, so index 2, their default, is NO_FRAME. showsReceivers tells whether the
 * axle shows its receiver labels, which only a framed axle (active or not) has.
 */
package unnamed

enum class FrameState(val showsReceivers: Boolean) {
    FRAME(true),
    FRAME_INACTIVE(true),
    NO_FRAME(false)
}
