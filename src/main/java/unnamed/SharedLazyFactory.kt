/*
 * Computes one lazily read value of the TPMS display screen, chosen by kind: kind 1 is the frame
 * display mode of the drawn vehicle, taken from the "frameState" argument (an ordinal), or only
 * the visible frames when the argument is absent.
 */
package unnamed

class SharedLazyFactory(private val kind: Int, private val fragment: TpmsDisplayFragment) : () -> Any? {
    override fun invoke(): Any? {
        val ordinal = fragment.arguments?.getInt(KEY_FRAME_STATE, -1) ?: -1
        return if (ordinal in FrameListenerFactory.entries.indices) {
            FrameListenerFactory.entries[ordinal]
        } else {
            FrameListenerFactory.ONLY_VISIBLE
        }
    }

    companion object {
        const val KEY_FRAME_STATE = "frameState"
    }
}
