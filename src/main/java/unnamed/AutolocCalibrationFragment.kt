/*
 * Shows the autolocation and calibration state of one receiver of a TPMS vehicle as two colored
 * cards. onCreateView inflates the layout, gathers the required child views into an
 * AutolocBinding, reads the receiver's calibration record once, and then either fills both cards
 * or hides them behind a not-compatible message. Each status enum value is mapped by a when to a
 * pair of background and text color resources. The enum name, with underscores turned into spaces,
 * becomes the status text. The binding exists only between onCreateView and onDestroyView, so
 * every binding!! access must stay inside that window.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.evtato.technologies.tpmsdiag.HaldexLite.R
import com.evtato.technologies.vehicleui.views.VehicleView
import kotlinx.coroutines.launch

class AutolocCalibrationFragment : BaseFragment() {

    companion object {
        /**
         * Receiver slot read by onCreateView; with 0 the first receiver of the vehicle is shown.
         */
        const val defaultIndex = 0
    }

    // Resolved lazily on first use, from the display fragment that hosts this page.
    private val viewModel by lazy { ReportPages.vehicleOf(this) }
    // Null before onCreateView and after onDestroyView, so the views it holds do not outlive the
    // fragment's view.
    private var binding: AutolocBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_tpms_autoloc_calibration_pager, container, false)
        val btCreateFile = view.findRequiredView<MaterialButton>(R.id.bt_create_file)
        val cvAutoloc = view.findRequiredView<CardView>(R.id.cv_autoloc)
        val cvCalibration = view.findRequiredView<CardView>(R.id.cv_calibration)
        val tvAutolocationEnabled = view.findRequiredView<TextView>(R.id.tv_autolocation_enabled)
        val tvAutolocationStatus = view.findRequiredView<TextView>(R.id.tv_autolocation_status)
        val tvAutolocationText = view.findRequiredView<TextView>(R.id.tv_autolocation_text)
        val tvCalibrationData = view.findRequiredView<TextView>(R.id.tv_calibration_data)
        val tvCalibrationStatus = view.findRequiredView<TextView>(R.id.tv_calibration_status)
        val tvCalibrationText = view.findRequiredView<TextView>(R.id.tv_calibration_text)
        val tvNotCompatible = view.findRequiredView<TextView>(R.id.tv_not_compatible)
        // Looked up only so that inflation fails early when the vehicle view is missing; the
        // result is not kept.
        view.findRequiredView<VehicleView>(R.id.vv_vehicle_calibration)
        // The layout's root must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        val root = view as ConstraintLayout
        binding = AutolocBinding(
            root, btCreateFile, cvAutoloc, cvCalibration, tvAutolocationEnabled,
            tvAutolocationStatus, tvAutolocationText, tvCalibrationData, tvCalibrationStatus,
            tvCalibrationText, tvNotCompatible
        )
        // The calibration record is read once here and nothing observes it afterwards, so later
        // status changes appear only when the view is created again.
        val vehicle = TpmsVehicle(viewModel)
        val receiver = vehicle.getReceiverAt(defaultIndex)
        val rx = receiver.calibration
        rx.toString()
        // A non-null enabledAt is the only compatibility test: with it, both cards and the button
        // are shown; without it, only the not-compatible text remains.
        if (rx.enabledAt != null) {
            binding!!.tvNotCompatible.visibility = View.GONE
            binding!!.cvAutoloc.visibility = View.VISIBLE
            binding!!.cvCalibration.visibility = View.VISIBLE
            binding!!.btCreateFile.visibility = View.VISIBLE
            // The mode is inserted through its string form and upper-cased, so a null mode appears
            // as NULL.
            binding!!.tvAutolocationEnabled.text = root.context.getString(
                R.string.fragment_calibration_pager_enabled, "${rx.autolocMode}"
                    .uppercase()
            )
            // A null calibrationStatus hides the status line and leaves the card's background and
            // text colors as the layout defines them.
            rx.calibrationStatus?.let {
                // The when is an expression with no else and lists every CalibrationProgress
                // value, so a new enum value fails to compile until it is given a color pair.
                val (backgroundColor, textColor) = when (it) {
                    AutoCalibrationManager.CalibrationProgress.CALIBRATION_IN_PROGRESS,
                    AutoCalibrationManager.CalibrationProgress.FIRST_LOCALIZATION_IN_PROGRESS,
                    ->
                        Pair(
                            R.color.sytem_information_autoloc_in_progress,
                            R.color.sytem_information_autoloc_on_in_progress
                        )
                    AutoCalibrationManager.CalibrationProgress.CALIBRATION_SUCCESS_DIFF_POS,
                    AutoCalibrationManager.CalibrationProgress.CALIBRATION_SUCCESS_SAME_POS,
                    ->
                        Pair(
                            R.color.sytem_information_autoloc_success,
                            R.color.sytem_information_autoloc_on_success
                        )

                    // Every remaining value, including ALG_PROG and DATA_CUMULATION, counts as a
                    // failure and gets the failed colors.
                    AutoCalibrationManager.CalibrationProgress.ALG_PROG,
                    AutoCalibrationManager.CalibrationProgress.DATA_CUMULATION,
                    AutoCalibrationManager.CalibrationProgress.BATTERY_LOW,
                    AutoCalibrationManager.CalibrationProgress.CONFIRMATION_FAILED,
                    AutoCalibrationManager.CalibrationProgress.UNDEFINED_REASON,
                    ->
                        Pair(
                            R.color.sytem_information_autoloc_failed,
                            R.color.sytem_information_autoloc_on_failed
                        )
                }
                binding!!.cvAutoloc.setCardBackgroundColor(
                    root.context.getColor(backgroundColor)
                )
                // For example, CALIBRATION_SUCCESS_SAME_POS is inserted as CALIBRATION SUCCESS
                // SAME POS.
                binding!!.tvAutolocationStatus.text = root.context.getString(
                    R.string.fragment_calibration_pager_status,
                    it.name.replace('_', ' ')
                )
                binding!!.tvAutolocationStatus.visibility = View.VISIBLE
                // The same text color goes on all three texts of the card, so they stay readable
                // on the chosen background.
                binding!!.tvAutolocationStatus.setTextColor(
                    root.context.getColor(textColor)
                )
                binding!!.tvAutolocationEnabled.setTextColor(
                    root.context.getColor(textColor)
                )
                binding!!.tvAutolocationText.setTextColor(
                    root.context.getColor(textColor)
                )
            } ?: run {
                binding!!.tvAutolocationStatus.visibility = View.GONE
            }
            rx.dataStatus?.let {
                // Mirrors the block above for the calibration card: CALIBRATION_STARTED counts as
                // in progress, CALIBRATION_DATA_CUMULATED as success, and the low-battery,
                // undefined and aborted values as failure.
                val (backgroundColor, textColor) = when (it) {
                    AutoCalibrationManager.DataCumulationStatus.CALIBRATION_STARTED ->
                        Pair(
                            R.color.sytem_information_autoloc_in_progress,
                            R.color.sytem_information_autoloc_on_in_progress
                        )
                    AutoCalibrationManager.DataCumulationStatus.CALIBRATION_DATA_CUMULATED ->
                        Pair(
                            R.color.sytem_information_autoloc_success,
                            R.color.sytem_information_autoloc_on_success
                        )

                    AutoCalibrationManager.DataCumulationStatus.BATTERY_LOW,
                    AutoCalibrationManager.DataCumulationStatus.UNDEFINED_REASON,
                    AutoCalibrationManager.DataCumulationStatus.ABORTED_CALIBRATION_WHEN_MOVING,
                    AutoCalibrationManager.DataCumulationStatus.ABORTED_CALIBRATION_DATA_CORRUPTED,
                    ->
                        Pair(
                            R.color.sytem_information_autoloc_failed,
                            R.color.sytem_information_autoloc_on_failed
                        )
                }
                binding!!.cvCalibration.setCardBackgroundColor(
                    root.context.getColor(backgroundColor)
                )
                binding!!.tvCalibrationStatus.text = root.context.getString(
                    R.string.fragment_calibration_pager_status,
                    it.name.replace('_', ' ')
                )
                binding!!.tvCalibrationStatus.visibility = View.VISIBLE
                binding!!.tvCalibrationStatus.setTextColor(
                    root.context.getColor(textColor)
                )
                binding!!.tvCalibrationData.setTextColor(
                    root.context.getColor(textColor)
                )
                binding!!.tvCalibrationText.setTextColor(
                    root.context.getColor(textColor)
                )
            } ?: run {
                binding!!.tvCalibrationStatus.visibility = View.GONE
            }
            binding!!.btCreateFile.setOnClickListener {
                lifecycleScope.launch {
                } }
        } else {
            // Visibility is set explicitly in both branches, so the result does not depend on the
            // defaults in the layout file.
            binding!!.tvNotCompatible.visibility = View.VISIBLE
            binding!!.cvAutoloc.visibility = View.GONE
            binding!!.cvCalibration.visibility = View.GONE
            binding!!.btCreateFile.visibility = View.GONE
        }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the views be garbage-collected while the fragment itself may
        // stay on the back stack.
        binding = null
    }
}
