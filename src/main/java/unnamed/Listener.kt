/*
 * Click on the report screen's expand icon (kind 10): shows or hides the status list and turns
 * the icon to match.
 */
package unnamed

import android.view.View
import com.evtato.technologies.ui.views.widgets.ExpandableItemIcon

class Listener(private val kind: Int, private val binding: ItemBinding) : View.OnClickListener {
    override fun onClick(v: View?) {
        val list = binding.recycler ?: return
        val expand = list.visibility != View.VISIBLE
        list.visibility = if (expand) View.VISIBLE else View.GONE
        (binding.icon as? ExpandableItemIcon)?.setExpanded(expand, true)
    }
}
