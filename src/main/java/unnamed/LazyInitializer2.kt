/*
 * Computes one lazily read value of the TPMS report screen, chosen by index: 0 the reported
 * vehicle, 1 its DTC list, 2 the report status and 3 the longest VIN that may be typed.
 */
package unnamed

class LazyInitializer2(private val fragment: TpmsReportFragment, private val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> ReportPages.vehicleOf(fragment)
        1 -> ReportPages.dtcListOf(fragment)
        2 -> ReportPages.statusOf(fragment)
        else -> ReportPages.MAX_VIN_LENGTH
    }
}
