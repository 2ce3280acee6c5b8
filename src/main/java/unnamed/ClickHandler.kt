/*
 * Click listener whose kind picks the action: kind 0, from the about screen, opens the credits
 * screen.
 */
package unnamed

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.evtato.technologies.ui.credits.CreditsActivity

class ClickHandler(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val fragment = target as Fragment
                fragment.startActivity(Intent(fragment.requireContext(), CreditsActivity::class.java))
            }
        }
    }
}
