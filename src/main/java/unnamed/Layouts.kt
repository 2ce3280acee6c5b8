/*
 * Sets up a screen's toolbar as its action bar and keeps the toolbar and the content clear of the
 * system bars.
 */
package unnamed

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

object Layouts {
    @JvmStatic
    fun applyInsets(activity: AppCompatActivity, content: View, toolbar: Toolbar) {
        BaseActivity.setupToolbar(activity, content, toolbar)
    }
}
