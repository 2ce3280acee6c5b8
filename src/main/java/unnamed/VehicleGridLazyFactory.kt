/*
 * Lazy values of a VehicleGridFragment read from its arguments, picked by kind: 0 the draw option
 * named by "vehicleViewDrawOption" (ONLY_VISIBLE when absent or unknown), 1 the type names that
 * show the autoloc label ("vehiclesWithAutolocArray", empty when absent), 2 the page's place in
 * its pager ("spareMode", SINGLE when absent or unknown).
 */
package unnamed

import java.util.Locale

class VehicleGridLazyFactory(private val fragment: VehicleGridFragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val arguments = fragment.arguments
        return when (kind) {
            0 -> {
                val name = arguments?.getString("vehicleViewDrawOption")?.uppercase(Locale.ROOT)
                FrameListenerFactory.entries.firstOrNull { it.name == name } ?: FrameListenerFactory.ONLY_VISIBLE
            }
            1 -> arguments?.getStringArray("vehiclesWithAutolocArray") ?: arrayOf<String>()
            2 -> {
                val name = arguments?.getString("spareMode")
                SpareModeSupported.entries.firstOrNull { it.name == name } ?: SpareModeSupported.SINGLE
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
