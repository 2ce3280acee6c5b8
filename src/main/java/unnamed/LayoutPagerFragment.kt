/*
 * Shows one pager page per receiver layout and keeps the selected page in step with the layout
 * preference. The adapter gets the layout type names and the lazily built vehicles. On restore,
 * the page is chosen from the saved index or else from the stored layout preference. On pause, the
 * visible page's vehicle is turned back into a layout and handed, with its settings, to the
 * presenter before the host is stopped.
 */
package unnamed

import android.os.Bundle
import com.evtato.technologies.tpmsdiag.HaldexLite.R

class LayoutPagerFragment : SelectVehicleFragment() {
    /**
     * Lazy, so the string array is read on first use while the fragment has resources, not at
     * construction.
     */
    val layoutTypes = lazy { resources.getStringArray(R.array.receiver_layout_types) }

    override fun createAdapter(vehicles: ArrayList<TpmsVehicle>): BasePagerAdapter {
        return LayoutPagerAdapter(this, vehicles, layoutTypes.value, lazyVehicles.value)
    }

    /**
     * Prefers the vehicle loaded by the adapter's page at this position. It falls back to the
     * parent's lookup when the adapter is another type or the page yields null.
     */
    override fun getVehicleAt(position: Int): TpmsVehicle? {
        (transceiverAdapter as? LayoutPagerAdapter)
            ?.pages
            ?.get(position)
            ?.loadVehicle()
            ?.let { return it }
        return super.getVehicleAt(position)
    }

    override fun restoreCurrentPage(
        vehicles: ArrayList<TpmsVehicle>,
        savedInstanceState: Bundle?
    ) {
        // A saved index takes priority, so a recreated fragment returns to the page the user left
        // rather than the preferred layout.
        if (savedInstanceState != null && savedInstanceState.containsKey(
                "currentIndex"
            )
        ) {
            binding?.pager?.setCurrentItem(savedInstanceState.getInt("currentIndex"), false)
        } else {
            // The same default covers both a missing key and a null stored value.
            val layoutPreference =
                PressureTemperatureUnits.preferences.getString("key_pref_layout", "[D] [D] [D] [D]")
            val layoutString =
                ReceiverFactory.parseLayout(layoutPreference ?: "[D] [D] [D] [D]").layout
            // The stored layout and each vehicle's layout pass through the same formatLayout call,
            // so equality compares them in one form.
            val mappedLayout =
                ReceiverFactory.formatLayout(layoutString, ReceiverFactory.comparisonFormats)
            // Select the first page whose layout matches the stored preference, -1 if none does
            val index = vehicles!!.indexOfFirst { vehicle ->
                ReceiverFactory.formatLayout(
                    vehicle!!.receiverLayout.layout, ReceiverFactory.comparisonFormats
                ) == mappedLayout
            }
            binding?.pager?.setCurrentItem(index, false)
        }
    }

    // Hands the layout of the visible page to the presenter before stopping it
    override fun onPause() {
        super.onPause()
        // With no pager, -1 is passed, and the result then depends on getVehicleAt's handling.
        getVehicleAt(binding?.pager?.currentItem ?: -1)?.also { vehicle ->
            val layout = ReceiverFactory.parseLayout(
                ReceiverFactory.formatLayout(
                    ReceiverFactory.describe(vehicle), ReceiverFactory.storageFormats
                )
            )
            val layoutName = vehicle.receiverLayout.layout
            // The layout is forwarded only when both a presenter and vehicle settings exist.
            presenter?.let { current ->
                vehicle.settings?.let { settings -> current.forwardOnLayout(layout, settings) }
            }
        }
        // Runs even when no vehicle was found.
        presenter?.host?.forwardOnStop()
    }

    companion object {
        const val DEFAULT_PAGE = 0
    }
}
