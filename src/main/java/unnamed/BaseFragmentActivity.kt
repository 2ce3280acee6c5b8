/*
 * Base class of the app's activities: an AppCompat activity whose Up button goes back.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity

open class BaseFragmentActivity : AppCompatActivity() {
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}
