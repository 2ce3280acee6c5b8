/*
 * Where the pages of the TPMS display pager get their data: first the arguments the pager adapter
 * gave the page (TpmsPagerAdapter's keys), else the report controller of the TpmsDisplayFragment
 * that hosts them. A page looks up its parent fragments for that display and reads the vehicle,
 * the DTC list and the computed report status from its controller; without either it gets an
 * empty vehicle, no DTCs and no status.
 */
package unnamed

import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment

object ReportPages {
    /**
     * Longest VIN the report accepts: 17 characters, as ISO 3779 defines it.
     */
    const val MAX_VIN_LENGTH = 17

    /** The TpmsDisplayFragment among the fragment's parents, if any. */
    @JvmStatic
    fun displayOf(fragment: Fragment): TpmsDisplayFragment? {
        var parent = fragment.parentFragment
        while (parent != null) {
            if (parent is TpmsDisplayFragment) {
                return parent
            }
            parent = parent.parentFragment
        }
        return null
    }

    @JvmStatic
    fun controllerOf(fragment: Fragment): LearningReportController? = displayOf(fragment)?.presenter

    @JvmStatic
    fun vehicleOf(fragment: Fragment): TpmsVehicle =
        fragment.arguments?.let { BundleCompat.getParcelable(it, TpmsPagerAdapter.KEY_VEHICLE, TpmsVehicle::class.java) }
            ?: controllerOf(fragment)?.vehicleInfo ?: TpmsVehicle()

    @JvmStatic
    @Suppress("DEPRECATION")
    fun dtcListOf(fragment: Fragment): ArrayList<*> =
        fragment.arguments?.getSerializable(TpmsPagerAdapter.KEY_DTC_LIST) as? ArrayList<*>
            ?: controllerOf(fragment)?.dtcList ?: ArrayList<Any>()

    @JvmStatic
    fun statusOf(fragment: Fragment): ReportStatus =
        fragment.arguments?.getString(TpmsPagerAdapter.KEY_REPORT_STATUS)
            ?.let { name -> ReportStatus.values().firstOrNull { it.name == name } }
            ?: controllerOf(fragment)?.computeReportResult() ?: ReportStatus.NONE

    /**
     * The frame display mode of the drawn vehicle, as the pager adapter or the display fragment
     * chose it.
     */
    @JvmStatic
    fun frameStateOf(fragment: Fragment): Any? {
        val name = fragment.arguments?.getString(TpmsPagerAdapter.KEY_FRAME_MODE)
        FrameListenerFactory.entries.firstOrNull { it.name == name }?.let { return it }
        displayOf(fragment)?.let { return it.tabLazy.value }
        return FrameListenerFactory.ONLY_VISIBLE
    }
}
