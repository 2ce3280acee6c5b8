/*
 * The read button of a read-system-info screen (kind 2): hides itself and asks the presenter to
 * read.
 */
package unnamed

import android.view.View

class ViewClickListener(private val kind: Int, private val fragment: PingConfigurationFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.setButtonVisible(false)
        fragment.presenter?.onReadRequested()
    }
}
