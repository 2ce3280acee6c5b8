/*
 * Base of the vehicle pagers of the selection step: one page per vehicle of the list it was given.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

abstract class BasePagerAdapter(fragment: Fragment, vehicles: List<TpmsVehicle?>) : FragmentStateAdapter(fragment) {

    val vehicles: List<TpmsVehicle?> = ArrayList(vehicles)

    override fun getItemCount(): Int = vehicles.size
}
