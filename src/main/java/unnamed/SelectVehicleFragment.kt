/*
 * Shows the timer's vehicles as pages of a ViewPager2 and reports the page the user leaves on.
 * onCreateView checks the required child views, builds the AutolocBinding and calls setupPager,
 * and updateUi calls setupPager again without saved state. setupPager builds the TpmsVehicle list,
 * creates the VehicleListener adapter once, and attaches it only while the pager has none.
 * restoreCurrentPage then picks the starting page from saved state or from the stored layout
 * preference. onPause reads the current page through getVehicleAt, passes its type and settings to
 * a SelectionCallback, and then notifies the timer's listener.
 */
package unnamed

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2

import com.evtato.technologies.tpmsdiag.HaldexLite.R

import java.util.ArrayList

open class SelectVehicleFragment : AbstractTimedFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView. Every method that touches the pager
     * checks it first.
     */
    var binding: SelectVehicleBinding? = null
    val lazyVehicles = LazyValue(LazyInit(17, this))
    /**
     * Created by the first setupPager call and reused afterwards, including for a recreated view.
     * getVehicleAt reads its vehicles.
     */
    var transceiverAdapter: BasePagerAdapter? = null

    final override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_select_vehicle, container, false)
        // id follows the lookups, so the error names the first missing view: divider, then
        // layout_switch_display, then view_pager.
        var id = R.id.divider
        if (ViewBindings.findChildViewById<View>(view, R.id.divider) != null) {
            id = R.id.layout_switch_display
            if ((ViewBindings.findChildViewById(view, R.id.layout_switch_display) as FrameLayout?) != null) {
                id = R.id.view_pager
                val pager = ViewBindings.findChildViewById(view, R.id.view_pager) as ViewPager2?
                if (pager != null) {
                    val layout = view as LinearLayout
                    binding = SelectVehicleBinding(layout, pager)

                    // The pager does not save its own state. The page index goes through
                    // onSaveInstanceState and restoreCurrentPage instead.
                    pager.setSaveEnabled(false)
                    setupPager(savedInstanceState)

                    return layout
                }
            }
        }
        // Reached only when a required child view is missing.
        throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is detached before the binding is dropped, so the kept transceiverAdapter
        // can be attached to the next pager by setupPager.
        val binding = binding
        if (binding != null) {
            (binding.content as ViewPager2).setAdapter(null)
        }
        this.binding = null
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        val binding = binding
        if (binding != null) {
            // Only the index is stored, under currentIndex. Without a binding nothing is written.
            outState.putInt("currentIndex", (binding.content as ViewPager2).getCurrentItem())
        }
    }

    final override fun updateUi() {
        // Passing null makes restoreCurrentPage fall back to the layout preference, if the adapter
        // gets attached.
        setupPager(null)
    }

    open fun createAdapter(transceivers: ArrayList<TpmsVehicle>): BasePagerAdapter {
        return VehiclePagerAdapter(this@SelectVehicleFragment, transceivers, lazyVehicles.value as AdapterConfig)
    }

    open fun getVehicleAt(index: Int): TpmsVehicle? {
        // A missing adapter counts as size 0, so -1 or any out-of-range index returns null.
        if (index >= 0 && index < (transceiverAdapter?.vehicles?.size ?: 0)) {
            return transceiverAdapter?.vehicles?.get(index) as TpmsVehicle?
        }

        return null
    }

    fun setupPager(savedInstanceState: Bundle?) {
        // Without a timer nothing is built. Without a binding the list is built but the pager is
        // left alone.
        val timer = timer ?: return

        @Suppress("UNCHECKED_CAST")
        val transceivers = if (timer.useMapping)
            ArrayList(timer.vehicles.map {
                TpmsVehicle(
                    TsVehicle(WheelMapping.translate(it.vehicleType.code, WheelMapping.mappings.value as Map<String, String>)),
                    it.settings
                )
            })
        else
            ArrayList(timer.vehicles.map { TpmsVehicle(it) })

        val binding = binding ?: return
        val pager = binding.content as ViewPager2

        // Only the first call creates the adapter, so later lists are not used while one exists.
        if (transceiverAdapter == null) {
            transceiverAdapter = createAdapter(transceivers)
        }

        // The adapter and starting page are set only while the pager has no adapter, so repeated
        // calls do not move the user's page.
        if (pager.getAdapter() == null) {
            try {
                pager.setAdapter(transceiverAdapter)
                restoreCurrentPage(transceivers, savedInstanceState)
            } catch (ex: Exception) {
                // Any exception while attaching the adapter or choosing the starting page closes
                // the hosting activity.
                activity?.finish()
            }
        }
    }

    open fun restoreCurrentPage(
            transceivers: ArrayList<TpmsVehicle>,
            savedInstanceState: Bundle?
    ) {
        // Without a saved index, the first vehicle whose type code matches the parsed layout
        // preference is chosen. The default "[D] [D] [D] [D]" applies when the preference is
        // absent, and no match gives index -1.
        if (savedInstanceState == null || !savedInstanceState.containsKey("currentIndex")) {
            val preferences: SharedPreferences = PressureTemperatureUnits.preferences
            val layout = preferences.getString("key_pref_layout", "[D] [D] [D] [D]")
            val cfg = WheelMapping.parseLayout(layout ?: "[D] [D] [D] [D]").code

            val binding = binding
            if (binding != null) {
                (binding.content as ViewPager2).setCurrentItem(
                        transceivers.indexOfFirst { it.vehicleType.code == cfg },
                        false
                )
            }
        } else {
            val binding = binding
            if (binding != null) {
                (binding.content as ViewPager2).setCurrentItem(savedInstanceState.getInt("currentIndex"), false)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        val binding = binding
        // -1 when the view is gone makes getVehicleAt return null, so no selection is reported.
        val vehicle = getVehicleAt(
                if (binding != null)
                    (binding.content as ViewPager2).getCurrentItem()
                else
                    -1
        )
        timer?.let { _timer ->
            val type = vehicle?.vehicleType
            val settings = vehicle?.settings
            val callback = ActionDispatcher(1, _timer)
            // The callback runs only when the current page has a vehicle with both type and
            // settings.
            if (type != null && settings != null) {
                callback.invoke(type, settings)
            }
        }
        // The listener is notified whenever a timer exists, even when no vehicle was reported.
        timer?.run { listener.notifyChanged() }
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}
