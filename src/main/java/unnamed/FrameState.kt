/*
 * How the frame around a receiver's axles is drawn: FRAME for an active receiver, FRAME_INACTIVE
 * for one that is present but not active, NO_FRAME for none. Views that read a frame state by
 * index use this order, so index 2, their default, is NO_FRAME.
 */
package unnamed

enum class FrameState {
    FRAME,
    FRAME_INACTIVE,
    NO_FRAME
}
