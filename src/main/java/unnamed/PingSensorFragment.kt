/*
 * Runs the sensor-learning ping screen. It inflates the layout, wires the navigation, ping,
 * autoloc and ID controls, and mirrors the presenter's wheel selection on the vehicle drawing.
 * Wheel taps and the navigation buttons change the presenter's wheel index. reselectWheel hides
 * the controls, drops any queued selection and posts a new WheelSelectTask before it launches a
 * configure job. Views exist only between onCreateView and onDestroyView, so every view method
 * returns early when the binding is null. saveConfiguration copies the presenter's autoloc state
 * and chosen sensors onto the vehicle's receivers and wheels, then commits the vehicle. A tap on an
 * axle's frame opens its threshold dialog (AxleThresholds), whose values come to onValueChanged.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.google.android.material.button.MaterialButton
import androidx.viewbinding.ViewBindings
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.evtato.technologies.tpmsdiag.HaldexLite.R
import com.evtato.technologies.vehicleui.views.VehicleView
import com.evtato.technologies.vehicleui.views.WheelView
import java.util.Objects

open class PingSensorFragment : BaseFragment(), WheelEventListener, FragmentHost, EcuReadListener, AxleValueListener {

    /**
     * This starts as null and is assigned from outside. Every method that needs it returns quietly
     * while it is missing.
     */
    @JvmField var presenter: SensorLearningPresenter? = null

    /**
     * This is set only when every required view is found in onCreateView, and it is cleared in
     * onDestroyView.
     */
    private var _binding: PingSensorBinding? = null
    private val binding get() = _binding
    val pingBinding: PingSensorBinding? get() = _binding

    /**
     * Whether the screen still takes input: added to its activity and showing its views.
     */
    fun isActive(): Boolean = isAdded && _binding != null
    /**
     * This main-thread handler runs the queued wheel-selection tasks. clearPendingSelect empties
     * its whole queue.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Each provider runs with its own selector on first read, and the result is reused afterwards.
     * Because of this, setControlsVisible can restore a control to the visibility it was given at
     * creation.
     */
    private val mChangeIdVisibility = lazy(VisibilityProvider(this, 0))
    private val mFillAutoVisibility = lazy(VisibilityProvider(this, 1))
    private val mNavigationVisibility = lazy(VisibilityProvider(this, 2))
    private val mAutolocVisibility = lazy(VisibilityProvider(this, 3))

    open val autolocVisibility get() = mAutolocVisibility.value

    /**
     * This holds the last key passed to selectWheel. clearPendingSelect repaints this wheel after
     * it drops the queue.
     */
    var selectedWheel: AxleKey? = null
    var pendingSelect: WheelSelectTask? = null

    /**
     * A null key leaves the current selection as it is. The key is stored before the binding
     * check, so it is kept even when no view exists yet. The task is posted rather than run, so it
     * executes after the current main-thread work finishes.
     */
    fun selectWheel(index: AxleKey?, millis: Long) {
        Objects.toString(index)
        if (index == null) return

        selectedWheel = index

        val b = binding ?: return
        val view = b.vehicleView.getWheelView(index) ?: return
        view.setStrokeRes(R.color.transparent)
        // This passes focus to the wheel view, so an enclosing scroll container can bring the
        // wheel into view.
        view.parent.requestChildFocus(view, view)

        val task = WheelSelectTask(this, millis, index)
        pendingSelect = task
        handler.post(task)
    }

    /**
     * This removes every callback and message on the shared handler, not only the wheel task. It
     * then repaints the last selected wheel without renaming its sensor.
     */
    fun clearPendingSelect() {
        handler.removeCallbacksAndMessages(null)
        pendingSelect = null
        setWheelId(selectedWheel, null)
    }

    /**
     * Every long press is consumed and nothing is done with it.
     */
    final override fun onWheelSelectRequested(axle: Axle, index: Int): Boolean {
        return true
    }

    /**
     * A tap is ignored when the wheel's view is not visible or its key is not in the presenter's
     * wheel positions. Otherwise the presenter jumps to that position. For example, a key found at
     * position 3 of wheelPositions calls setWheelIndex(3).
     */
    final override fun onWheelSelected(axle: Axle, index: Int) {
        val key = AxleKey(axle.receiverIndex, axle.index, index)
        val b = binding ?: return
        val view = b.vehicleView.getWheelView(key) ?: return
        if (view.visibility == View.VISIBLE) {
            val p = presenter ?: return
            val i = p.wheelPositions.indexOf(key)
            if (i == -1) return
            p.setWheelIndex(i)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without being attached, and the returned root is handed back to
        // the caller.
        val view = inflater.inflate(R.layout.fragment_ping_sensor, container, false)

        // Each lookup records its id first, so a missing view can be reported by name
        var id = R.id.bt_change_id
        run {
            // Some views are only checked for presence and are not kept in the binding, but a
            // missing one still aborts the setup.
            val btChangeId = ViewBindings.findChildViewById<MaterialButton>(view, R.id.bt_change_id) ?: return@run
            id = R.id.bt_fill_auto_id
            val btFillAutoId = ViewBindings.findChildViewById<MaterialButton>(view, R.id.bt_fill_auto_id) ?: return@run
            id = R.id.bt_previous_sensor
            val btPreviousSensor = ViewBindings.findChildViewById<ImageButton>(view, R.id.bt_previous_sensor) ?: return@run
            id = R.id.btn_first_sensor
            val btnFirstSensor = ViewBindings.findChildViewById<ImageButton>(view, R.id.btn_first_sensor) ?: return@run
            id = R.id.btn_last_sensor
            val btnLastSensor = ViewBindings.findChildViewById<ImageButton>(view, R.id.btn_last_sensor) ?: return@run
            id = R.id.btn_next_sensor
            val btnNextSensor = ViewBindings.findChildViewById<ImageButton>(view, R.id.btn_next_sensor) ?: return@run
            id = R.id.cb_enable_autoloc
            val cbEnableAutoloc = ViewBindings.findChildViewById<AppCompatCheckBox>(view, R.id.cb_enable_autoloc) ?: return@run
            id = R.id.fab_ping_sensor
            val fab = ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.fab_ping_sensor) ?: return@run
            id = R.id.ll_configure_sensors
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_configure_sensors) ?: return@run
            id = R.id.ll_options
            val optionsLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.ll_options) ?: return@run
            id = R.id.ll_ping_sensor
            val pingLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_ping_sensor) ?: return@run
            id = R.id.margin_fab
            ViewBindings.findChildViewById<View>(view, R.id.margin_fab) ?: return@run
            id = R.id.nsv_ping_sensor
            ViewBindings.findChildViewById<NestedScrollView>(view, R.id.nsv_ping_sensor) ?: return@run
            id = R.id.tv_sensor_type_ping
            ViewBindings.findChildViewById<TextView>(view, R.id.tv_sensor_type_ping) ?: return@run
            id = R.id.vv_configure_sensors
            val vehicleView = ViewBindings.findChildViewById<VehicleView>(view, R.id.vv_configure_sensors) ?: return@run

            // The layout root must be a RelativeLayout, or this cast throws.
            val root = view as RelativeLayout
            _binding = PingSensorBinding(
                root, btChangeId, btFillAutoId, btPreviousSensor, btnFirstSensor, btnLastSensor,
                btnNextSensor, cbEnableAutoloc, fab, optionsLayout, pingLayout, vehicleView
            )

            // Each control gets its own selector number in the shared listener class. The first
            // and last buttons also take the navigation visibility.
            btnFirstSensor.setOnClickListener(ClickListener(this, 2))
            btPreviousSensor.setOnClickListener(ClickListener(this, 3))
            btnNextSensor.setOnClickListener(ClickListener(this, 4))
            btnLastSensor.setOnClickListener(ClickListener(this, 5))
            btnLastSensor.visibility = mNavigationVisibility.value
            btnFirstSensor.visibility = mNavigationVisibility.value

            fab.setOnClickListener(ClickListener(this, 6))
            vehicleView.frameListener = AxleThresholds(this)

            cbEnableAutoloc.visibility = autolocVisibility
            cbEnableAutoloc.setOnCheckedChangeListener(FragmentCheckedListener(0, this))

            btChangeId.apply {
                visibility = mChangeIdVisibility.value
                setOnClickListener(ClickListener(this@PingSensorFragment, 0))
            }

            btFillAutoId.apply {
                visibility = mFillAutoVisibility.value
                setOnClickListener(ClickListener(this@PingSensorFragment, 1))
            }

            return root
        }
        // This line is reached only when a lookup returned null. At that point id still holds the
        // ID of the failing view, because id was set just before each lookup.
        ViewErrors.fail("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    /**
     * The first receiver's autoloc state is read before anything is overwritten.
     * WRITE_CONFIGURATION is invalidated only when the presenter's state differs from it. After
     * that, every receiver takes the presenter's state.
     */
    final override fun saveConfiguration() {
        val p = presenter ?: return
        val wheelMap = p.wheelStates
        Objects.toString(wheelMap)

        val sensorMap = p.selectedSensors
        Objects.toString(sensorMap)

        val autolocState = p.autolocState
        Objects.toString(autolocState)

        val activity = p.activity
        val flatTire = activity.vehicle

        if (flatTire != null) {
            val receivers = flatTire.receivers
            val autolocState1 = flatTire.getReceiverAt(0).autolocState
            if (p.autolocState != autolocState1) {
                activity.resetBundles(ConfigStep.WRITE_CONFIGURATION)
            }

            val k = receivers.size()
            for (i in 0 until k) {
                val item = receivers.valueAt(i) as FilterItem
                item.autolocState = p.autolocState
            }

            // The first receiver is skipped when the vehicle is silenced
            val start = if (flatTire.silenced) 1 else 0
            val end = receivers.size()
            // Wheel numbers restart at 0 on each axle, which matches the AxleKey built in
            // onSensorSelected.
            for (i in start until end) {
                val receiver = flatTire.getReceiverAt(i)
                for (axle in receiver.axles) {
                    var wheelId = 0
                    for (wheel in axle.wheels) {
                        val key = AxleKey(receiver.index, axle.index, wheelId++)
                        // A sensor in the selected map takes priority over the wheel map entry. If
                        // neither map has the key, the wheel's sensor becomes null.
                        wheel.sensor = sensorMap[key] ?: wheelMap[key]
                    }
                }
            }
        }
        Objects.toString(activity.vehicle)
        // The vehicle is committed even when it is null.
        activity.commitVehicle()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, view-dependent calls do nothing until the view is created again.
        _binding = null
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Queued selection tasks are dropped before the presenter saves its state.
        clearPendingSelect()
        presenter?.saveState()
    }

    /**
     * Both learning steps are invalidated before the index changes, for any clicked view. The last
     * button uses size minus one, so with 4 positions it selects index 3.
     */
    fun onNavigationClick(view: View) {
        val p = presenter ?: return
        p.activity.resetBundles(ConfigStep.SWITCH_WHEEL, ConfigStep.WRITE_CONFIGURATION)
        when (view.id) {
            R.id.btn_first_sensor -> p.setWheelIndex(0)
            R.id.btn_last_sensor -> p.setWheelIndex(p.wheelPositions.size - 1)
            R.id.btn_next_sensor -> p.setWheelIndex(p.wheelIndex + 1)
            R.id.bt_previous_sensor -> p.setWheelIndex(p.wheelIndex - 1)
        }
    }

    /**
     * Nothing happens when the current index lies outside wheelPositions. Otherwise the current
     * wheel is looked up again, and index 0 is used if it is no longer listed. For example, a
     * wheel found at position 2 keeps index 2, while a wheel that is gone resets the index to 0.
     */
    fun reselectWheel() {
        val p = presenter ?: return
        val size = p.wheelPositions.size
        val index = p.wheelIndex
        if (index < 0 || index >= size) return

        val prev = p.getCurrentWheel()

        // These steps act on the presenter's attached view, which may be null, rather than on this
        // instance.
        val fragment: PingSensorFragment? = p.view
        val newIndex = p.wheelPositions.indexOf(prev).let { if (it < 0) 0 else it }
        p.wheelIndex = newIndex
        p.activity.resetBundles(ConfigStep.SWITCH_WHEEL, ConfigStep.WRITE_CONFIGURATION)
        // The controls are hidden and the queue is cleared before the new selection task is posted
        // with a value of 100.
        fragment?.setControlsVisible(false)
        fragment?.clearPendingSelect()
        if (fragment != null) {
            fragment.selectWheel(prev, 100)
        }
        // Earlier jobs are cancelled before the configure task is launched and stored as
        // learningJob.
        with(p) {
            cancelJobs()
            learningJob = launchTask(ConfigureContinuation(this, null, 0))
        }
    }

    /**
     * Only controls whose stored visibility is VISIBLE switch between VISIBLE and INVISIBLE. A
     * control created with any other value keeps that value. Wheel taps reach this fragment only
     * while the controls are shown, because the wheel listener is removed when they are hidden.
     */
    open fun setControlsVisible(visible: Boolean) {
        val b = binding ?: return
        b.vehicleView.wheelListener = if (visible) this else null

        b.optionsLayout.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        b.cbEnableAutoloc.visibility = if (autolocVisibility == View.VISIBLE) {
            if (visible) View.VISIBLE else View.INVISIBLE
        } else autolocVisibility

        val fab = b.fab
        if (visible) fab.show() else fab.hide()

        b.btChangeId.visibility = mChangeIdVisibility.value.let {
            if (it == View.VISIBLE) {
                if (visible) View.VISIBLE else View.INVISIBLE
            } else it
        }
        b.btFillAutoId.visibility = mFillAutoVisibility.value.let {
            if (it == View.VISIBLE) {
                if (visible) View.VISIBLE else View.INVISIBLE
            } else it
        }
    }

    override fun onValueChanged(axleId: Int, axleIndex: Int, pressure: Int, highWarningRate: Float, warningRate: Float, alertRate: Float, temperature: Int, onAllAxles: Boolean) =
        AxleThresholds.store(presenter?.activity?.vehicle, axleId, axleIndex, pressure, highWarningRate, warningRate, alertRate, temperature, onAllAxles)

    final override fun onStart() {
        super.onStart()
        presenter?.start()
    }

    final override fun getPresenter(): Any? = presenter

    final override fun bindPresenter(targetPresenter: Any?) {
        throw NullPointerException()
    }

    /**
     * When the vehicle is null, the current drawing is kept, but the second receiver text in every
     * banner is still recoloured.
     */
    open fun showReceivers(data: TpmsVehicle?) {

        val b = binding ?: return
        val vv = b.vehicleView
        if (data != null) vv.setupVehicle(data, FrameListenerFactory.ONLY_VISIBLE)

        val c = vv.receiverViews
        if (c != null) {
            for (i in 0 until c.size()) {
                val view = c.valueAt(i).bannerView ?: continue
                view.secondReceiverTextView?.setTextColorRes(R.color.primary)
            }
        }
    }

    final override fun onPause() {
        super.onPause()
        presenter?.activity?.requestUpdate()
    }

    open fun setAutolocChecked(state: CalibrationState) {
        // This does nothing once the view has been destroyed.
        binding?.run { cbEnableAutoloc.isChecked = state.enabled }
    }

    /**
     * The ping layout is looked up in the host activity, not in this fragment's binding. If it is
     * absent, no message is shown. Otherwise the message is anchored to that layout.
     */
    fun showPingMessage(@StringRes message: Int) {
        val act = activity ?: return
        val activityRoot = act.findViewById<LinearLayout>(R.id.ll_ping_sensor)
        if (activityRoot != null) {
            val snackbar = Snackbar.make(activityRoot, activityRoot.context.getText(message), 0)
            snackbar.setAnchorView(activityRoot)
            snackbar.show()
        }
    }

    /**
     * The sensor name changes only when newId is non-null and the wheel has a sensor. The colour
     * is recomputed whenever the view is found, and the stroke is cleared unless the wheel is
     * SPARE_VISIBLE.
     */
    fun setWheelId(selectedWheel: AxleKey?, newId: String?) {
        selectedWheel ?: return
        val b = binding ?: return
        val view = b.vehicleView.getWheelView(selectedWheel) ?: return
        if (newId != null) {
            view.wheel.sensor?.run { name = newId }
        }

        view.setColorRes(wheelColor(view))
        if (view.state != WheelPosition.SPARE_VISIBLE) {
            view.setStrokeRes(R.color.transparent)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun wheelColor(view: WheelView): Int {
            val s = view.wheel
            val p = s.sensor

            if (view.state === WheelPosition.AXLE) {
                return R.color.frame_state_normal
            }

            if (!view.state.enabled) {
                return R.color.md_grey_700
            }

            if (p == null || p.name == "FFFFFFFE" || p.name == "FFFFFFFF") {
                return R.color.wheel_state_not_received
            }

            if (p.name == "00000000") {
                return R.color.wheel_state_inactive
            }
            return R.color.wheel_state_valid
        }
    }
}
