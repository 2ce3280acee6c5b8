/*
 * Remembers the vehicle last passed to showReceivers before delegating to the parent. The autoloc
 * control is visible only when that vehicle's type code is among allowedTypes, and gone otherwise.
 */
package unnamed

import android.view.View

open class VehicleSelectionFragment : PingSensorFragment() {
    var selected_vehicle: TpmsVehicle? = null
    val allowedTypes = lazy { arguments?.getStringArray("key_vehicles_with_autoloc") ?: arrayOf<String>() }

    final override val autolocVisibility: Int
        get() = if (CollectionUtil.contains(
                selected_vehicle?.vehicleType?.code,
                allowedTypes.value as Array<String>
            )
        ) View.VISIBLE else View.GONE

    final override fun showReceivers(sv: TpmsVehicle?) {
        selected_vehicle = sv
        super.showReceivers(sv)
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}
