/*
 * The views of the vehicle-selection screen: its root and the pager of vehicles, reachable both
 * as content and as pager.
 */
package unnamed

import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2

class SelectVehicleBinding(@JvmField val root: LinearLayout, @JvmField val pager: ViewPager2) {
    @JvmField
    val content: ViewPager2 = pager
}
