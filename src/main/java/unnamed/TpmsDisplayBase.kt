/*
 * Base of a screen that shows a TPMS report in tabs: it keeps its pager adapter across view
 * rebuilds and reads the frame mode of its pages through tabLazy, once, from the "frameState"
 * argument (an ordinal of FrameListenerFactory), or only the visible frames when the argument is
 * absent.
 */
package unnamed

abstract class TpmsDisplayBase : BaseFragment() {
    @JvmField
    var pagerAdapter: TpmsPagerAdapterAlt? = null

    @JvmField
    val tabLazy: Lazy<Any?> = lazy {
        val ordinal = arguments?.getInt(SharedLazyFactory.KEY_FRAME_STATE, -1) ?: -1
        FrameListenerFactory.entries.getOrNull(ordinal) ?: FrameListenerFactory.ONLY_VISIBLE
    }
}
