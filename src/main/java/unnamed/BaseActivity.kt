/*
 * Activity base whose setupToolbar makes the layout's toolbar the action bar, with an Up button,
 * and keeps the toolbar and the content clear of the system bars through InsetsPaddingListener.
 */
package unnamed

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat

open class BaseActivity : BaseFragmentActivity() {
    companion object {
        @JvmStatic
        fun setupToolbar(activity: AppCompatActivity, content: View, toolbar: Toolbar) {
            activity.setSupportActionBar(toolbar)
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            ViewCompat.setOnApplyWindowInsetsListener(toolbar, InsetsPaddingListener(toolbar, content))
        }
    }
}
