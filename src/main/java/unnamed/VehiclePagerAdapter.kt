/*
 * Pager of the selection step with one VehicleFragment per vehicle, each drawn with the given draw
 * option.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment

class VehiclePagerAdapter(
    fragment: Fragment,
    vehicles: List<TpmsVehicle?>,
    private val drawOption: FrameListenerFactory
) : BasePagerAdapter(fragment, vehicles) {

    override fun createFragment(position: Int): Fragment {
        val page = VehicleFragment()
        val args = Bundle()
        args.putParcelable("vehicle", vehicles[position])
        args.putString("vehicleViewDrawOption", drawOption.name)
        page.arguments = args
        return page
    }
}
