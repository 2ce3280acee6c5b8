/*
 * Builds a vertical list of wheel entries for a TpmsVehicle and shows an empty-state text when the
 * adapter starts with no items. A lazily provided flag chooses which of two adapters is used. The
 * binding lives only between onCreateView and onDestroyView, and centerItemAt uses it to scroll a
 * given position to the list's vertical middle.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtato.technologies.tpmsdiag.HaldexLite.R

class TpmsListPagerFragment : BaseFragment() {
    private var binding: TpmsListPagerBinding? = null
    /**
     * Both lazies are resolved on first read in onCreateView, where their values are cast to
     * TpmsVehicle and Boolean.
     */
    private val viewModelLazy = lazy(PagerValueProvider(this, 0))
    private val useNewAdapter = lazy(PagerValueProvider(this, 1))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_tpms_list_vehicle_pager, container, false)
        val recyclerView = root.findViewById<RecyclerView?>(R.id.rv_wheel_info)
        // A missing view fails at once with its resource name rather than with a later null
        // dereference.
        if (recyclerView == null) {
            val name = root.resources.getResourceName(R.id.rv_wheel_info)
            throw NullPointerException("Missing required view with ID: $name")
        }
        val textView = root.findViewById<TextView?>(R.id.tv_no_wus)
        if (textView == null) {
            val name = root.resources.getResourceName(R.id.tv_no_wus)
            throw NullPointerException("Missing required view with ID: $name")
        }
        // The layout root must be a FrameLayout, or this cast throws.
        this.binding = TpmsListPagerBinding(root as FrameLayout, recyclerView, textView)

        val adapter: RecyclerView.Adapter<*> = if (useNewAdapter.value as Boolean)
            SystemInfoAdapter2(viewModelLazy.value as TpmsVehicle, inflater.context)
        else
            SystemInfoAdapter(viewModelLazy.value as TpmsVehicle)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(inflater.context, RecyclerView.VERTICAL, false)
        recyclerView.setHasFixedSize(true)
        // This is evaluated once here, so later changes in item count do not update it.
        textView.isVisible = (adapter.itemCount == 0)
        // Bound to viewLifecycleOwner, so the listener is dropped together with the view.
        parentFragmentManager.setFragmentResultListener(
            "goToSensorInformation",
            viewLifecycleOwner,
            SensorInformationListener(this)
        )
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    fun centerItemAt(position: Int) {
        val list = binding?.recyclerView ?: return
        val layoutManager = list.layoutManager as? LinearLayoutManager ?: return
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val firstChild = layoutManager.findViewByPosition(firstVisible)
        // Offset that puts an item of the same height in the vertical middle of the list
        val center = (list.height / 2) - (firstChild?.height ?: 0) / 2
        layoutManager.scrollToPositionWithOffset(position, center)
        list.post(MessageRunnable(list, position, this))
    }
}
