/*
 * Pages of a TPMS display: page 0 draws the vehicle, page 1 lists its wheels and sensors, page 2
 * shows the first receiver's autolocation and calibration state, page 3 is the report (status,
 * VIN, saving the PDF or XML report). Each gets the vehicle, the frame mode, the DTCs and the
 * report status in its arguments.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

open class TpmsPagerAdapter(
    fragment: Fragment,
    private val vehicle: TpmsVehicle,
    private val frameMode: FrameListenerFactory,
    private val dtcList: ArrayList<*>,
    private val status: ReportStatus
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 4

    override fun createFragment(position: Int): Fragment {
        val page: Fragment = when (position) {
            0 -> TpmsVehiclePagerFragment()
            1 -> TpmsListPagerFragment()
            2 -> AutolocCalibrationFragment()
            else -> TpmsReportFragment()
        }
        page.arguments = Bundle().apply {
            putParcelable(KEY_VEHICLE, vehicle)
            putString(KEY_FRAME_MODE, frameMode.toString())
            putSerializable(KEY_DTC_LIST, dtcList)
            putString(KEY_REPORT_STATUS, status.toString())
        }
        return page
    }

    companion object {
        const val KEY_VEHICLE = "vehicle"
        const val KEY_FRAME_MODE = "frameMode"
        const val KEY_DTC_LIST = "dtcList"
        const val KEY_REPORT_STATUS = "reportStatus"
    }
}
