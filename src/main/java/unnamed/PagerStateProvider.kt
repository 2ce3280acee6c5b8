/*
 * Computes one lazily read value of the vehicle page, chosen by index: 0 the vehicle and 1 the
 * frame display mode its drawing uses.
 */
package unnamed

class PagerStateProvider(private val fragment: TpmsVehiclePagerFragment, private val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> ReportPages.vehicleOf(fragment)
        else -> ReportPages.frameStateOf(fragment)
    }
}
