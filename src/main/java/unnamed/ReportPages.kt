/*
 * Where the pages of the TPMS display pager get their data: the report controller of the
 * TpmsDisplayFragment that hosts them. A page looks up its parent fragments for that display and
 * reads the vehicle, the DTC list and the computed report status from its controller; without a
 * controller it gets an empty vehicle, no DTCs and no status.
 */
package unnamed

import androidx.fragment.app.Fragment

object ReportPages {
    /**
     * Longest VIN the report accepts: 17 characters, as ISO 3779 defines it.
     */
    const val MAX_VIN_LENGTH = 17

    @JvmStatic
    fun controllerOf(fragment: Fragment): LearningReportController? {
        var parent = fragment.parentFragment
        while (parent != null) {
            if (parent is TpmsDisplayFragment) {
                return parent.presenter
            }
            parent = parent.parentFragment
        }
        return null
    }

    @JvmStatic
    fun vehicleOf(fragment: Fragment): TpmsVehicle = controllerOf(fragment)?.vehicleInfo ?: TpmsVehicle()

    @JvmStatic
    fun dtcListOf(fragment: Fragment): ArrayList<*> = controllerOf(fragment)?.dtcList ?: ArrayList<Any>()

    @JvmStatic
    fun statusOf(fragment: Fragment): ReportStatus = controllerOf(fragment)?.computeReportResult() ?: ReportStatus.NONE

    /**
     * The frame display mode of the drawn vehicle, as the display fragment chose it.
     */
    @JvmStatic
    fun frameStateOf(fragment: Fragment): Any? {
        var parent = fragment.parentFragment
        while (parent != null) {
            if (parent is TpmsDisplayFragment) {
                return parent.tabLazy.value
            }
            parent = parent.parentFragment
        }
        return FrameListenerFactory.ONLY_VISIBLE
    }
}
