/*
 * Base of a screen that shows a TPMS report in tabs: it keeps its pager adapter across view
 * rebuilds and names the frame mode of its pages through tabLazy.
 */
package unnamed

abstract class TpmsDisplayBase : BaseFragment() {
    @JvmField
    var pagerAdapter: TpmsPagerAdapterAlt? = null

    abstract val tabLazy: Lazy<Any?>
}
