/*
 * Clicks on the vehicle page's buttons, passed to the TpmsDisplayFragment that hosts the page:
 * index 0 (edit layout) starts the learning wizard, index 1 (refresh) reads the vehicle from the
 * ECU again. Outside such a display the click does nothing.
 */
package unnamed

import android.view.View

class PagerClickListener(private val fragment: TpmsVehiclePagerFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val display = ReportPages.displayOf(fragment) ?: return
        if (index == 0) display.startLearning() else display.refreshEcu()
    }
}
