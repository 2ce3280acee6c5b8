/*
 * Builds a sensor-navigation screen: it inflates a layout, looks up nine required child views and
 * wires them, or gives up with a reported error and a null view if any one is missing. The four
 * image buttons and the floating action button all share one click listener class. Each gets its
 * own integer code, so the listener can tell which action to run with this fragment as its target.
 * Scroll changes go to a FabScrollListener built with this fragment. The lifecycle overrides only
 * call through to the base class, except onDestroyView, which also empties the main-thread
 * handler's queue.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.evtato.technologies.tpmsdiag.HaldexLite.R
import com.evtato.technologies.tpmsdiag.procedures.LearningActivity
import com.evtato.technologies.vehicleui.views.VehicleView

class PresetSensorFragment : BaseFragment(), FragmentHost, EcuReadListener {

    /**
     * Computed once, on first read in onCreateView. With zero or one sensor in the host activity,
     * the first and last jump buttons become INVISIBLE, so they keep their layout space. Otherwise
     * they are VISIBLE. Later changes to the sensor count are not picked up.
     */
    val visibility = lazy { if ((requireActivity() as LearningActivity).sensors.size <= 1) View.INVISIBLE else View.VISIBLE }
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread until onDestroyView
     * removes it.
     */
    val handler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_preset_sensor, container, false)
        // Every lookup follows this pattern: it casts to the expected type, and on null it reports
        // the resource name and returns null from onCreateView, so no partly wired view is handed
        // back. A view that exists but has a different type makes the cast throw
        // ClassCastException instead.
        val btFirstSensor = ViewBindings.findChildViewById<AppCompatImageButton>(rootView, R.id.bt_first_sensor)
            ?: run {
                val msg = "Missing required view with ID: "
                ErrorReporter.report(msg + rootView.resources.getResourceName(R.id.bt_first_sensor))
                return null
            }
        val btLastSensor = ViewBindings.findChildViewById<AppCompatImageButton>(rootView, R.id.bt_last_sensor)
            ?: run {
                val msg = "Missing required view with ID: "
                ErrorReporter.report(msg + rootView.resources.getResourceName(R.id.bt_last_sensor))
                return null
            }
        val btNextSensor = ViewBindings.findChildViewById<AppCompatImageButton>(rootView, R.id.bt_next_sensor)
            ?: run {
                val msg = "Missing required view with ID: "
                ErrorReporter.report(msg + rootView.resources.getResourceName(R.id.bt_next_sensor))
                return null
            }
        val btPreviousSensor = ViewBindings.findChildViewById<AppCompatImageButton>(rootView, R.id.bt_previous_sensor)
            ?: run {
                val msg = "Missing required view with ID: "
                ErrorReporter.report(msg + rootView.resources.getResourceName(R.id.bt_previous_sensor))
                return null
            }
        val cvError = ViewBindings.findChildViewById<CardView>(rootView, R.id.cv_error)
            ?: run {
                val msg = "Missing required view with ID: "
                ErrorReporter.report(msg + rootView.resources.getResourceName(R.id.cv_error))
                return null
            }
        val fabPingSensor = ViewBindings.findChildViewById<FloatingActionButton>(rootView, R.id.fab_ping_sensor)
            ?: run {
                val msg = "Missing required view with ID: "
                ErrorReporter.report(msg + rootView.resources.getResourceName(R.id.fab_ping_sensor))
                return null
            }
        val llPingSensor = ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, R.id.ll_ping_sensor)
            ?: run {
                val msg = "Missing required view with ID: "
                ErrorReporter.report(msg + rootView.resources.getResourceName(R.id.ll_ping_sensor))
                return null
            }
        val scrollView = ViewBindings.findChildViewById<NestedScrollView>(rootView, R.id.scrollView)
            ?: run {
                val msg = "Missing required view with ID: "
                ErrorReporter.report(msg + rootView.resources.getResourceName(R.id.scrollView))
                return null
            }
        val vvConfigureSensors = ViewBindings.findChildViewById<VehicleView>(rootView, R.id.vv_configure_sensors)
            ?: run {
                val msg = "Missing required view with ID: "
                ErrorReporter.report(msg + rootView.resources.getResourceName(R.id.vv_configure_sensors))
                return null
            }
        // The layout root must be a RelativeLayout, or this cast throws.
        val rootView2 = rootView as RelativeLayout
        // Codes 1 to 4 stand for first, previous, next and last, in that order, and all share this
        // fragment as their target.
        btFirstSensor.setOnClickListener(SensorClickListener(1, this))
        btPreviousSensor.setOnClickListener(SensorClickListener(2, this))
        btNextSensor.setOnClickListener(SensorClickListener(3, this))
        btLastSensor.setOnClickListener(SensorClickListener(4, this))
        // Only the first and last buttons follow the sensor count; previous and next keep the
        // visibility the layout gives them.
        val vis = visibility.value
        btLastSensor.visibility = vis
        btFirstSensor.visibility = vis
        // Code 5 keeps the ping action apart from the four navigation codes.
        fabPingSensor.setOnClickListener(SensorClickListener(5, this))
        scrollView.setOnScrollChangeListener(
            FabScrollListener(this)
        )
        return rootView2
    }

    /**
     * No saved state is offered to the host.
     */
    override fun getState(): Any? = null

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() = super.onStop()

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() = super.onPause()

    override fun onDestroyView() {
        super.onDestroyView()
        // Passing null removes every pending callback and message on this handler, so nothing
        // posted earlier runs after the view is gone.
        handler.removeCallbacksAndMessages(null)
    }
}
