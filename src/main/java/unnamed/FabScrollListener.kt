/*
 * Hides a screen's ping button while its content scrolls down and shows it again when the content
 * scrolls back up, so the button does not cover the content being read.
 */
package unnamed

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.evtato.technologies.tpmsdiag.HaldexLite.R
import com.google.android.material.floatingactionbutton.FloatingActionButton

class FabScrollListener(private val fragment: Fragment) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val fab = fragment.view?.findViewById<FloatingActionButton>(R.id.fab_ping_sensor) ?: return
        if (scrollY > oldScrollY) fab.hide() else if (scrollY < oldScrollY) fab.show()
    }
}
