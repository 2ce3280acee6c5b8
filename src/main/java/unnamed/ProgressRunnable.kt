/*
 * Shows a read's progress on the read-system-info screen, on the UI thread (kind 1): the
 * percentage text, and the read button again once the read reaches 100.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.evtato.technologies.tpmsdiag.HaldexLite.R

class ProgressRunnable(
    private val percent: Int,
    private val kind: Int,
    private val fragment: PingConfigurationFragment
) : Runnable {
    override fun run() {
        val binding = fragment.binding ?: return
        val progressText = (binding.root as View).findViewById<AppCompatTextView>(R.id.tv_progress)
        progressText?.text = fragment.getString(R.string.write_progress_percent, percent)
        if (percent >= 100) {
            fragment.setButtonVisible(true)
        }
    }
}
