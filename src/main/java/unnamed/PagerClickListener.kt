/*
 * Clicks on the vehicle page's buttons, passed to the EcuReadListener that hosts the page (a
 * parent fragment, else the activity): index 0 (edit layout) starts the learning wizard, index 1
 * (refresh) reads the vehicle from the ECU again.
 */
package unnamed

import android.view.View

class PagerClickListener(private val fragment: TpmsVehiclePagerFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val listener = findListener() ?: return
        if (index == 0) listener.startLearning() else listener.refreshEcu()
    }

    private fun findListener(): EcuReadListener? {
        var parent = fragment.parentFragment
        while (parent != null) {
            if (parent is EcuReadListener) return parent
            parent = parent.parentFragment
        }
        return fragment.activity as? EcuReadListener
    }
}
