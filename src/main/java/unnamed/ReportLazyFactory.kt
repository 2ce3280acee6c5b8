/*
 * Computes one lazily read value of the create-report screen, chosen by index: 0 the reported
 * vehicle, 1 its DTC list and 2 the report status.
 */
package unnamed

class ReportLazyFactory(private val fragment: TpmsReportFragment2, private val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> ReportPages.vehicleOf(fragment)
        1 -> ReportPages.dtcListOf(fragment)
        else -> ReportPages.statusOf(fragment)
    }
}
