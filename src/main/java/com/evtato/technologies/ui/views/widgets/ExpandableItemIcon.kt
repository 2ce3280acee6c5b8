/*
 * Shows an expand icon that turns to 180 degrees when expanded and back to 0 when collapsed,
 * either animated over 200 ms or at once.
 */
package com.evtato.technologies.ui.views.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.evtato.technologies.tpmsdiag.HaldexLite.R

class ExpandableItemIcon(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    private var expanded: Boolean

    fun setExpanded(expanded: Boolean, animate: Boolean) {
        // Nothing to do
        if (expanded == this.expanded) return

        // Animate or set immediately
        val wasExpanded = this.expanded
        if (animate) {
            animate()
                .rotation(if (this.expanded) 0f else 180f)
                .setDuration(200)
                .start()
        } else {
            rotation = if (wasExpanded) 0f else 180f
        }

        // Set state
        this.expanded = expanded
    }

    init {
        expanded = false
        // Setup initial state
        setBackgroundResource(R.drawable.ic_expand_more_black_24dp)
    }
}
