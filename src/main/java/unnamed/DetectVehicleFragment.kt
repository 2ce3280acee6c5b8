/*
 * Inflates the vehicle-detection screen, checks that every view it needs is present, and wires the
 * detection controls to click handlers. Each lookup goes through a local helper that reports a
 * missing view, and the first missing view makes onCreateView return null instead of a partly
 * built screen. The layout holds two info cards, info texts, a flipper and five included panels
 * (failed, multiple, none, progressing, tap), each with its own button and texts. The lifecycle
 * overrides only run the base fragment's, and the enter and exit hooks do nothing.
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

/**
 * Fragment for detecting the user's vehicle and the various UI modes
 * for detecting the vehicle
 */
class DetectVehicleFragment : BaseFragment(), ReceiverListener, LifecycleCallback {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState:
        Bundle?
    ): View? {

        // Inflate the layout
        val root = inflater.inflate(R.layout.fragment_detect_vehicle, container, false)

        /**
         * ID Initialization Here
         */

        // Reports a missing child view of parentView and yields null in that case
        fun <V : View?> checkViewExistence(parentView: View, id: Int): V? {
            // The id is looked up under parentView, so the ids of an included panel are searched
            // for from that panel's view rather than from the whole layout.
            var v = ViewBindings.findChildViewById<View>(parentView, id)
            if (v == null) {
                // getResourceName turns the numeric id into its full resource name for the report,
                // and it throws Resources.NotFoundException if the id has no name.
                ErrorReporter.report("Missing required view with ID: " + parentView.resources.getResourceName(id))
                return null
            }
            // Because V is erased, this cast is unchecked, so a view of another class fails only
            // where the caller uses it as that type.
            return v as (V)
        }

        // Each elvis return stops onCreateView at the first missing view, so later lookups and all
        // listener wiring are skipped, and that view has already been reported.
        val cvDetectInfo1 = checkViewExistence<CardView>(root,R.id.cv_detect_info1) ?: return null
        val cvDetectInfo2 = checkViewExistence<CardView>(root,R.id.cv_detect_info2) ?: return null


        // The panel's button and text are then looked up inside the panel itself, so they have to
        // exist within this include.
        val includeDetectFailed = checkViewExistence<View>(root,R.id.include_detect_failed) ?: return null
        val btDetectFailedRetry = checkViewExistence<MaterialButton>(includeDetectFailed,R.id.bt_detect_failed_retry) ?: return null
        val tvDetectFailed = checkViewExistence<TextView>(includeDetectFailed,R.id.tv_detect_failed) ?: return null
        //Exception if this is wrong
        val incFailed = includeDetectFailed as ConstraintLayout

        val includeDetectMultiple = checkViewExistence<View>(root,R.id.include_detect_multiple) ?: return null
        val btDetectMultipleRetry = checkViewExistence<MaterialButton>(includeDetectMultiple,R.id.bt_detect_multiple_retry) ?: return null
        val tvDetectMultiple = checkViewExistence<TextView>(includeDetectMultiple,R.id.tv_detect_multiple) ?: return null
        val incMultiple = includeDetectMultiple as ConstraintLayout;


        val includeDetectNone = checkViewExistence<View>(root,R.id.include_detect_none) ?: return null
        val btDetectNoneRetry = checkViewExistence<MaterialButton>(includeDetectNone,R.id.bt_detect_none_retry) ?: return null
        val tvDetectNoneRetry = checkViewExistence<TextView>(includeDetectNone,R.id.tv_detect_none) ?: return null
        val incNone = includeDetectNone as ConstraintLayout


        val includeDetectProgressing = checkViewExistence<View>(root,R.id.include_detect_progressing) ?: return null
        val btDetectCancel= checkViewExistence<MaterialButton>(includeDetectProgressing,R.id.bt_detect_cancel) ?: return null
        // This cast sits between the lookups, so a panel root of another class throws before the
        // remaining progress views are checked.
        val incProgressing = includeDetectProgressing as ConstraintLayout
        val cpiProgressBar = checkViewExistence<CircularProgressIndicator>(includeDetectProgressing,R.id.progress_bar) ?: return null
        val tvDetectProgressing = checkViewExistence<TextView>(includeDetectProgressing,R.id.tv_detect_progressing) ?: return null
        val tvInfoProgressing = checkViewExistence<TextView>(includeDetectProgressing,R.id.tv_info_progressing) ?: return null
        val tvProgress = checkViewExistence<AppCompatTextView>(includeDetectProgressing,R.id.tv_progress) ?: return null



        val includeDetectTap = checkViewExistence<View>(root,R.id.include_detect_tap) ?: return null
        val btDetectTpmsSystem= checkViewExistence<MaterialButton>(includeDetectTap,R.id.bt_detect_tpms_system) ?: return null
        val incTap = includeDetectTap as ConstraintLayout
        val imDetectTpmsSystem = checkViewExistence<AppCompatImageView>(includeDetectTap,R.id.im_detect_tpms_system) ?: return null



        // These results are discarded because the calls only prove that the views exist, yet a
        // missing info text or flipper still cancels the whole view.
        checkViewExistence<TextView>(root,R.id.tv_detect_info11) ?: return null
        checkViewExistence<TextView>(root,R.id.tv_detect_info2) ?: return null

        checkViewExistence<ViewFlipper>(root,R.id.vf_detect) ?: return null

        // rootView is root itself, cast so that a layout root of another class throws
        // ClassCastException here and not after the listeners are set.
        val rootView = root as ConstraintLayout


        /**
         * Listener Init Here
         */
        btDetectCancel.setOnClickListener(ClickListener(0, this))
        // Every listener is built with the same arguments, index 0 and this fragment, so nothing
        // passed here tells the cancel, retry and tap actions apart.
        btDetectFailedRetry.setOnClickListener(ClickListener(0, this))
        btDetectNoneRetry.setOnClickListener(ClickListener(0, this))
        btDetectMultipleRetry.setOnClickListener(ClickListener(0, this))
        btDetectTpmsSystem.setOnClickListener(ClickListener(0, this))
        // The tap panel's image is made clickable as well as its button.
        imDetectTpmsSystem.setOnClickListener(ClickListener(0, this))

        return rootView
    }

    /**
     * Only runs the base fragment's; onResume and onPause below do the same, so these hooks do
     * nothing more.
     */
    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * The transition
     */
    override fun transition(): Any? = null

    /**
     * onEnter and onExit are empty, so entering or leaving this screen runs no setup or cleanup
     * here.
     */
    override fun onEnter() {}

    override fun onExit() {}
}
