/*
 * Base class of the app's activities: an AppCompat activity whose Up button leaves the screen
 * (Back may first step back inside it, as the learning wizard's steps do).
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity

open class BaseFragmentActivity : AppCompatActivity() {
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
