/*
 * The two parts of a connection screen: the communication state view that tells about the USB
 * link and the content frame of the screen. Showing one hides the other.
 */
package unnamed

import android.app.Activity
import android.view.View
import com.evtato.technologies.ui.views.widgets.CommunicationStateView

class ViewHolderOwner(
    @JvmField val activity: Activity,
    @JvmField val stateView: CommunicationStateView,
    @JvmField val contentView: View
) {
    /**
     * Shows a link state with its icon, tint and message, and the retry button when asked.
     */
    fun showState(iconId: Int, tintId: Int, messageId: Int, buttonVisible: Boolean) {
        stateView.setIconResource(iconId)
        stateView.setIconTint(tintId)
        stateView.setMessageResource(messageId)
        stateView.setLabelVisible(buttonVisible)
        stateView.visibility = View.VISIBLE
        contentView.visibility = View.GONE
    }

    /**
     * Hides the state view and shows the content again.
     */
    fun showContent() {
        stateView.hideProgress()
        stateView.visibility = View.GONE
        contentView.visibility = View.VISIBLE
    }
}
