/*
 * View binding of the TPMS display screen: its vertical root, the tab row and the pager.
 */
package unnamed

import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

class TpmsDisplayBinding(
    @JvmField val root: LinearLayout,
    @JvmField val tabs: TabLayout,
    @JvmField val pager: ViewPager2
)
