/*
 * Pager of the layout-selection step with one wheel-grid page per vehicle. Each page gets its
 * vehicle, the draw option, the type names that show the autoloc label and its place in the pager,
 * which decides its arrows. pages keeps the page fragments created so far by position.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment

class LayoutPagerAdapter(
    fragment: Fragment,
    vehicles: List<TpmsVehicle?>,
    private val autolocTypes: Array<String>,
    drawOption: Any?
) : BasePagerAdapter(fragment, vehicles) {

    private val drawOption: FrameListenerFactory = drawOption as? FrameListenerFactory ?: FrameListenerFactory.ONLY_VISIBLE

    val pages = HashMap<Int, VehicleGridFragment>()

    override fun createFragment(position: Int): Fragment {
        val page = VehicleGridFragment()
        val args = Bundle()
        args.putParcelable("vehicle", vehicles[position])
        args.putString("vehicleViewDrawOption", drawOption.name)
        args.putStringArray("vehiclesWithAutolocArray", autolocTypes)
        args.putString("spareMode", placeOf(position).name)
        page.arguments = args
        pages[position] = page
        return page
    }

    private fun placeOf(position: Int): SpareModeSupported = when {
        itemCount <= 1 -> SpareModeSupported.SINGLE
        position == 0 -> SpareModeSupported.FIRST
        position == itemCount - 1 -> SpareModeSupported.LAST
        else -> SpareModeSupported.MIDDLE
    }
}
