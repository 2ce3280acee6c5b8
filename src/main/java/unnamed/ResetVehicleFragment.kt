/*
 * Shows the vehicle reset screen and relays the reset controller's callbacks to it. onCreateView
 * inflates the layout, checks that every required view, including those inside the included done,
 * failed, progressing and tap layouts, exists, and builds a ResetVehicleBinding from them. It then
 * wires the three action buttons to ResetClickListener. The controller is stored through
 * setController and is started and paused with the fragment. Its callbacks (showStep, showFailed,
 * showDone, updateProgress, showVehicle) post their UI work to the activity's UI thread and read
 * the shared binding, which exists only between onCreateView and onDestroyView.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import androidx.viewbinding.ViewBindings
import com.evtato.technologies.tpmsdiag.HaldexLite.R

class ResetVehicleFragment :
    BaseFragment(),
    CommandHost {

    /**
     * Set through setController and returned by getController; onResume starts it and onPause
     * pauses it, and both do nothing while it is null.
     */
    var resetController: AutolocCalibrationCommand? = null
    /**
     * Built at the end of onCreateView and cleared in onDestroyView; showStep and showVehicle read
     * it first and post no UI work while it is null.
     */
    var binding: ResetVehicleBinding? = null

    /**
     * Last step number requested through showStep; it is stored even when no binding or activity
     * exists, so it can differ from what the screen shows.
     */
    var resetStep = 0

    override fun onIdle() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to container, as fragments require; the framework adds the
        // returned view itself.
        val rootView = inflater.inflate(R.layout.fragment_reset_vehicle, container, false)

        // Before each lookup, id (views directly under rootView) or id2 (views inside an included
        // layout) is reassigned, so the failure message names exactly the missing view; any miss
        // calls Checks.fail and makes onCreateView return null before a binding exists.
        var id = R.id.cv_reset_info
        val cvResetInfo = ViewBindings.findChildViewById<View>(rootView, id) as CardView? ?: run {
            Checks.fail("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return null
        }

        id = R.id.cv_reset_info2
        val cvResetInfo2 = ViewBindings.findChildViewById<View>(rootView, id) as CardView? ?: run {
            Checks.fail("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return null
        }

        // The inner views of each included layout are searched from that include's root, so they
        // must be children of it and not elsewhere in rootView.
        id = R.id.include_reset_done
        val rootView2 = ViewBindings.findChildViewById<View>(rootView, id) ?: run {
            Checks.fail("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return null
        }

        var id2 = R.id.bt_reset_done_restart
        val btResetDoneRestart = ViewBindings.findChildViewById<View>(rootView2, id2) as MaterialButton? ?: run {
            Checks.fail("Missing required view with ID: " + rootView2.resources.getResourceName(id2))
            return null
        }

        id2 = R.id.tv_reset_done
        val tvResetDone = ViewBindings.findChildViewById<View>(rootView2, id2) as TextView? ?: run {
            Checks.fail("Missing required view with ID: " + rootView2.resources.getResourceName(id2))
            return null
        }

        // The include root is cast to ConstraintLayout; a different root type in the layout throws
        // ClassCastException here.
        val resetDoneBinding = ButtonLayoutBinding(
            rootView2 as ConstraintLayout,
            btResetDoneRestart,
            27
        )

        id = R.id.include_reset_failed
        val rootView3 = ViewBindings.findChildViewById<View>(rootView, id) ?: run {
            Checks.fail("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return null
        }

        id2 = R.id.bt_reset_failed_retry
        val btResetFailedRetry = ViewBindings.findChildViewById<View>(rootView3, id2) as MaterialButton? ?: run {
            Checks.fail("Missing required view with ID: " + rootView3.resources.getResourceName(id2))
            return null
        }

        id2 = R.id.tv_detect_failed
        val tvDetectFailed = ViewBindings.findChildViewById<View>(rootView3, id2) as TextView? ?: run {
            Checks.fail("Missing required view with ID: " + rootView3.resources.getResourceName(id2))
            return null
        }

        val resetFailedBinding = ResetFailedBinding(
            rootView3 as ConstraintLayout,
            btResetFailedRetry
        )

        id = R.id.include_reset_progressing
        val rootView4 = ViewBindings.findChildViewById<View>(rootView, id) ?: run {
            Checks.fail("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return null
        }

        id2 = R.id.bt_reset_cancel
        val btResetCancel = ViewBindings.findChildViewById<View>(rootView4, id2) as MaterialButton? ?: run {
            Checks.fail("Missing required view with ID: " + rootView4.resources.getResourceName(id2))
            return null
        }

        val rootView5 = rootView4 as ConstraintLayout

        id2 = R.id.progress_bar
        val progressBase = ViewBindings.findChildViewById<View>(rootView4, id2) as CircularProgressIndicator? ?: run {
            Checks.fail("Missing required view with ID: " + rootView4.resources.getResourceName(id2))
            return null
        }

        id2 = R.id.tv_info_progressing
        val tvInfoProgressing = ViewBindings.findChildViewById<View>(rootView4, id2) as TextView? ?: run {
            Checks.fail("Missing required view with ID: " + rootView4.resources.getResourceName(id2))
            return null
        }

        id2 = R.id.tv_progress
        val tvResetProgressing = ViewBindings.findChildViewById<View>(rootView4, id2) as AppCompatTextView? ?: run {
            Checks.fail("Missing required view with ID: " + rootView4.resources.getResourceName(id2))
            return null
        }

        id2 = R.id.tv_reset_progressing
        val tvResetProgressing2 = ViewBindings.findChildViewById<View>(rootView4, id2) as TextView? ?: run {
            Checks.fail("Missing required view with ID: " + rootView4.resources.getResourceName(id2))
            return null
        }

        val resetProgressingBinding = ResetProgressingBinding(
            rootView5,
            tvResetProgressing
        )

        id = R.id.include_reset_tap
        val rootView6 = ViewBindings.findChildViewById<View>(rootView, id) ?: run {
            Checks.fail("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return null
        }

        id2 = R.id.bt_reset_tpms_system
        val btResetTpmsSystem = ViewBindings.findChildViewById<View>(rootView6, id2) as MaterialButton? ?: run {
            Checks.fail("Missing required view with ID: " + rootView6.resources.getResourceName(id2))
            return null
        }

        id2 = R.id.im_reset_tpms_system
        val imResetTpmsSystem = ViewBindings.findChildViewById<View>(rootView6, id2) as AppCompatImageView? ?: run {
            Checks.fail("Missing required view with ID: " + rootView6.resources.getResourceName(id2))
            return null
        }

        val resetTapBinding = ButtonLayoutBinding(
            rootView6 as ConstraintLayout,
            btResetTpmsSystem,
            28
        )

        id = R.id.tv_reset_info2
        val tvResetInfo2 = ViewBindings.findChildViewById<View>(rootView, id) as TextView? ?: run {
            Checks.fail("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return null
        }

        id = R.id.tv_unit1_id
        val tvUnit1Id = ViewBindings.findChildViewById<View>(rootView, id) as AppCompatTextView? ?: run {
            Checks.fail("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return null
        }

        id = R.id.tv_unit2_id
        val tvUnit2Id = ViewBindings.findChildViewById<View>(rootView, id) as AppCompatTextView? ?: run {
            Checks.fail("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return null
        }

        id = R.id.tv_unit3_id
        val tvUnit3Id = ViewBindings.findChildViewById<View>(rootView, id) as AppCompatTextView? ?: run {
            Checks.fail("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return null
        }

        id = R.id.tv_vehicle_info_title
        val tvVehicleInfoTitle = ViewBindings.findChildViewById<View>(rootView, id) as TextView? ?: run {
            Checks.fail("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return null
        }

        id = R.id.vf_reset
        val vfReset = ViewBindings.findChildViewById<View>(rootView, id) as ViewFlipper? ?: run {
            Checks.fail("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return null
        }

        // Reached only after every lookup above succeeded, so the binding is never partly built;
        // the top element of the layout must also be a ConstraintLayout.
        binding = ResetVehicleBinding(
            rootView as ConstraintLayout,
            cvResetInfo2,
            resetDoneBinding,
            resetFailedBinding,
            resetProgressingBinding,
            resetTapBinding,
            tvUnit1Id,
            tvUnit2Id,
            tvUnit3Id,
            vfReset
        )

        // Each button gets its own ResetClickListener with index 0, 1 or 2, so one listener class
        // tells the retry, restart and reset buttons apart.
        btResetFailedRetry.setOnClickListener(
            ResetClickListener(this, 0)
        )
        btResetDoneRestart.setOnClickListener(
            ResetClickListener(this, 1)
        )
        btResetTpmsSystem.setOnClickListener(
            ResetClickListener(this, 2)
        )
        return rootView
    }

    override fun onEvent(source: EventSource, payload: EventPayload, flag: Boolean) {}

    /**
     * Dropping the binding here makes later showStep and showVehicle calls post nothing once the
     * view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Hiding the fragment always requests step 1, whatever step was shown.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        if (!isVisible)
            showStep(1)
    }

    override fun setReceiverIndex(i: Int) {}

    /**
     * The controller is paused and restarted together with the fragment, so its work follows the
     * fragment's resumed state.
     */
    override fun onPause() {
        super.onPause()
        resetController?.pause()
    }

    override fun onResume() {
        super.onResume()
        resetController?.start()
    }

    /**
     * length is ignored; index is passed with 3 to a MessageRunnable run on the UI thread, so this
     * can be called from a background thread. Nothing is posted when the fragment has no activity.
     */
    override fun updateProgress(length: Int, index: Int) {
        activity?.runOnUiThread(
            MessageRunnable(
                index,
                3,
                this
            )
        )
    }

    /**
     * The dispatcher is built on every call but invoked only when both binding and vehicle are
     * non-null, so a null vehicle or a destroyed view leaves the screen unchanged.
     */
    override fun showVehicle(vehicle: TpmsVehicle?) {
        val b = binding
        val dispatcher = ActionDispatcher(
            9,
            this
        )
        if (b != null && vehicle != null)
            dispatcher.invoke(b, vehicle)
    }

    override fun onStatus(status: Int) {}

    override fun onResult(code: Int) {}

    /**
     * Failure maps to step 2 here and showDone maps to step 3, both through showStep.
     */
    override fun showFailed() {
        showStep(2)
    }

    /**
     * resetStep is updated first. If activity is null the safe call skips evaluating the argument;
     * if activity exists but binding is null, b ?: return leaves before a StepRunnable is created.
     */
    fun showStep(step: Int) {
        resetStep = step
        val b = binding
        activity?.runOnUiThread(
            StepRunnable(
                5,
                b ?: return,
                this
            )
        )
    }

    override fun getController(): Any? {
        return resetController
    }

    override fun showDone(vehicle: TpmsVehicle?) {
        showStep(3)
    }

    /**
     * controller must be an AutolocCalibrationCommand or null; any other type makes this cast
     * throw ClassCastException.
     */
    override fun setController(controller: Any?) {
        resetController = controller as AutolocCalibrationCommand?
    }
}
