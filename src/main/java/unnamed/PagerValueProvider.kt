/*
 * Computes one lazily read value of the wheel list page, chosen by index: 0 the vehicle, 1 whether
 * the list uses written position labels (SystemInfoAdapter2) instead of drawn receivers, which is
 * the case for Haldex vehicles.
 */
package unnamed

class PagerValueProvider(private val fragment: TpmsListPagerFragment, private val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> ReportPages.vehicleOf(fragment)
        else -> ReportPages.vehicleOf(fragment).settings.effectiveType == ClientType.HALDEX
    }
}
