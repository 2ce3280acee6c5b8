/*
 * Shows a vehicle's receivers and starts a ping request for the receiver the user selects. On
 * selection, the fragment detaches the view's listener and resets its banner. It then picks the
 * receiver that carries the request: the selected one when it is forced, otherwise the first
 * relay-capable candidate for an enabled position. Next it cancels the presenter's scan, config
 * and read jobs and launches a HardwareDeviceRequest as the new config job. Views are reached
 * through binding, which is non-null only between onCreateView and onDestroyView, so methods do
 * nothing once it is cleared.
 */
package unnamed

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evtato.technologies.tpmsdiag.HaldexLite.R
import com.evtato.technologies.vehicleui.views.ReceiverView
import com.evtato.technologies.vehicleui.views.VehicleView
import com.google.android.material.snackbar.Snackbar

class ReceiverFragment : ReceiverStepFragment(), ReceiverListener {

    /** Fragment main layout binding */
    var binding: FragmentBinding? = null

    /**
     * Built on first access of value; getVehicleView casts that value to VehicleView.
     */
    val vehicleViewLazy = LazyValue(ValueFactory(20, this))

    override fun getVehicleView() = vehicleViewLazy.value as VehicleView

    /**
     * The binder runs only when both the vehicle and the view binding exist; otherwise the call
     * does nothing.
     */
    override fun onReceiverList(vehicle: TpmsVehicle?) {
        val binding = this.binding
        val binder = ActionDispatcher(10, this)
        if (vehicle != null && binding != null) {
            binder.dispatch(vehicle, binding)
        }
    }

    override fun bindLayout(vehicle: TpmsVehicle) = onReceiverList(vehicle)

    /**
     * Clears every receiver banner. A receiver linked to another one recolors the second-receiver
     * text in the linked position's banner, while an unlinked receiver gets the standard banner
     * style.
     */
    override fun resetView() {
        binding ?: return
        binding!!.vehicleView.receiverViews ?: return
        val receiverViews = binding!!.vehicleView.receiverViews
        for (i in 0 until receiverViews!!.size()) {
            receiverViews.keyAt(i)
            val receiverView = receiverViews.valueAt(i)
            receiverView.setupBannerView(null)
            if (receiverView.receiver.linkedSerial.isNotEmpty()) {
                val dualView = getReceiverView(receiverView.receiver.linkedPosition)
                val bannerView = dualView?.bannerView
                if (bannerView !== null) {
                    val progressBar = bannerView.secondReceiverTextView
                    progressBar.setColorRes(R.color.onSecondary)
                    progressBar.setTextColorRes(R.color.onSecondary)
                }
            }
            else {
                styleReceiverBanner(receiverView)
            }
        }
    }

    /**
     * Detaches the view's listener and rearms the position through onReceiverChanged, then tries
     * to start a request. clearBanner at the end runs whether or not a request was launched and
     * whether or not a presenter exists.
     */
    override fun onReceiverSelected(selected: Axle, receiverView: ReceiverTextView, isChecked: Boolean) {
        val position = selected.receiverId
        this.binding?.vehicleView?.setReceiverListener(null)
        onReceiverChanged(position)
        presenter?.run {
            val activity = learningActivity
            val receiverIndex = selected.receiverId
            val frame = currentFragment
            // Only these commands stay allowed while the request is being set up.
            val allowed = arrayOf(
                ConfigStep.SET_SENSOR,
                ConfigStep.SWITCH_WHEEL,
                ConfigStep.WRITE_CONFIGURATION
            )
            activity.resetBundles(*allowed)
            val device = activity.vehicle
            if (device != null) {
                val repeaterIndex: Int?
                if (device.getReceiver(receiverIndex).mode != ForcedState.FORCED) {
                    val current = activity.vehicle
                    val fallback = SparseArray<Int>(3)
                    if (current != null) {
                        val receivers = current.receivers
                        for (index in 0 until receivers.size()) {
                            val key = receivers.keyAt(index)
                            if ((receivers.valueAt(index) as FilterItem).isEnabled()) {
                                // Candidate repeater positions, in order of preference
                                val items = when (key) {
                                    1 -> listOf(1, 2, 3)
                                    2 -> listOf(2, 1, 3)
                                    3 -> listOf(3, 2, 1)
                                    else -> null
                                }
                                items?.run {
                                    val filter = this.firstOrNull { current.getReceiver(it).canRelay() }
                                    if (filter != null) {
                                        fallback.append(key, filter)
                                    }
                                }
                            }
                        }
                    }
                    repeaterIndex = fallback.get(receiverIndex)
                } else
                    repeaterIndex = receiverIndex
                // With no repeater index, no entry for it or no name, no request starts, result
                // stays null and the no-repeater message is shown.
                val header: FilterItem? = repeaterIndex?.let { device.receivers.get(it) as FilterItem? }
                val name = header?.name
                var result: Unit? = null
                if (header != null && name != null) {
                    frame?.onProgress(receiverIndex, NONE)
                    frame?.setButtonVisible(false)
                    activity.setNextEnabled(false)
                    // The scan, config and read jobs are cancelled before config is replaced by
                    // the new launch.
                    scan?.cancel()
                    config?.cancel(null)
                    read?.cancel(null)
                    config = launch(HardwareDeviceRequest(this, receiverIndex, name, device, null))
                    result = Unit
                }
                if (result == null) {
                    val rawMessage = activity.getString(R.string.snackbar_msg_no_repeater)
                    showMessage(rawMessage)
                }
            } else {
                // The same message is shown when the activity has no vehicle.
                val rawMessage = activity.getString(R.string.snackbar_msg_no_repeater)
                showMessage(rawMessage)
            }
        }
        clearBanner(position)
    }

    /**
     * Clearing binding lets the other methods see that the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.binding = FragmentBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onCloseRequested() {
        presenter?.close()
    }

    override fun getReceiverView(index: Int): ReceiverView? {
        return binding?.vehicleView?.getReceiverView(index)
    }

    /**
     * Rearms a position for a new ping. It shows the button, reattaches this listener, resets
     * banner colors and progress to zero, and shows the ping prompt. It also clears any stored
     * receiver state for that index without adding a new key.
     */
    override fun onReceiverChanged(index: Int) {
        setButtonVisible(true)
        val dualView = binding?.vehicleView?.getReceiverView(index)
        if (dualView !== null) {
            dualView.setReceiverListener(this)
            val progressBar = dualView.bannerView?.receiverTextView
            progressBar?.setColorRes(R.color.white)
            progressBar?.setTextColorRes(R.color.secondary)
            progressBar?.setProgressLevel(0)
            val text = requireContext().getString(R.string.action_ping_receiver)
            dualView.setReceiverText(text)
        }
        presenter?.run {
            val receivers = receiverStates
            if (receivers.containsKey(index)) {
                receivers[index] = null
            }
            learningActivity.setNextEnabled(false)
        }
    }

    override fun onStopRequested() {
        presenter?.stop()
    }

    /**
     * Blanks a position's banner with white-on-white text, a blank string and zero progress, and
     * removes the listener so the view stops reporting selections.
     */
    fun clearBanner(position: Int) {
        if (binding == null) {
            return
        }
        val dualView = binding?.vehicleView?.getReceiverView(position)
        if (dualView !== null) {
            dualView.setReceiverListener(null)
            val progressBar = dualView.bannerView?.receiverTextView
            progressBar?.setColorRes(R.color.white)
            progressBar?.setTextColorRes(R.color.white)
            progressBar?.setText("  ")
            progressBar?.setProgressLevel(0)
        }
    }

    /**
     * Shows how far the request for a position has got on that receiver's banner.
     */
    fun onProgress(position: Int, percent: Int) {
        binding?.vehicleView?.getReceiverView(position)?.bannerView?.receiverTextView?.setProgressLevel(percent)
    }

    /**
     * The receivers are the ping buttons: hidden while a request runs, shown again when a position
     * is rearmed.
     */
    fun setButtonVisible(visible: Boolean) = setVehicleEnabled(visible)

    fun showMessage(message: String) {
        val root = binding?.root ?: return
        Snackbar.make(root, message, Snackbar.LENGTH_LONG).show()
    }

    companion object {

        /**
         * Passed as the progress value when a request starts.
         */
        const val NONE = 0
    }
}
