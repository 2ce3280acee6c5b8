/*
 * A wheel-grid page of a pager. onPageArrow moves the pager that holds the page by direction
 * (1 next, -1 previous); by default it looks for the ViewPager2 above the page fragment's view.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

interface VehicleGridListener {
    fun onPageArrow(direction: Int) {
        var parent = (this as? Fragment)?.view?.parent
        while (parent != null && parent !is ViewPager2) {
            parent = parent.parent
        }
        val pager = parent as? ViewPager2 ?: return
        pager.currentItem = pager.currentItem + direction
    }
}
