/*
 * Adds a calibration checkbox block to the sensor selection screen; the block is inflated
 * separately and attached to the parent's ping binding. The parent's checkbox and the calibration
 * checkbox each get a CheckListener. onCalibrationToggled combines both checkbox states into one
 * CalibrationState for applyAutolocState. setAutolocChecked detaches listeners before writing
 * checkbox state, so programmatic updates don't fire them.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.evtato.technologies.tpmsdiag.HaldexLite.R

class CalibrationFragment: VehicleSelectionFragment() {

    var calibrationBinding: CalibrationBinding? = null
    private val calibrationCheckListener = CheckListener(this, 0)
    private val calibrationCheckListener2 = CheckListener(this, 1)

    /**
     * The enabled flag comes from the parent's ping checkbox, and a missing ping binding counts as
     * disabled.
     */
    fun onCalibrationToggled(checked: Boolean) {
        presenter?.applyAutolocState(
            CalibrationState(enabled = pingBinding?.cb?.isChecked ?: false, autoloc = checked)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val onCreateView = super.onCreateView(inflater, container, savedInstanceState)
        val include = inflater.inflate(R.layout.include_calibration, container, false)
        // missingId is moved on before each lookup, so the error report names the first view that
        // was not found.
        var missingId = R.id.cb_calibration
        val cbCalibration = ViewBindings.findChildViewById<AppCompatCheckBox>(include, R.id.cb_calibration)
        if (cbCalibration != null) {
            missingId = R.id.iv_calibration_info
            val ivCalibrationInfo = ViewBindings.findChildViewById<TextView>(include, R.id.iv_calibration_info)
            if (ivCalibrationInfo != null) {
                // The root ConstraintLayout is passed in two constructor positions of
                // CalibrationBinding.
                val includeLayout1 = include as ConstraintLayout
                missingId = R.id.layout_calibration_info
                val layoutCalibrationInfo = ViewBindings.findChildViewById<FrameLayout>(include, R.id.layout_calibration_info)
                if (layoutCalibrationInfo != null) {
                    val binding = CalibrationBinding(includeLayout1, cbCalibration, ivCalibrationInfo, includeLayout1, layoutCalibrationInfo)
                    layoutCalibrationInfo.setOnClickListener(ClickAction(13, binding))
                    calibrationBinding = binding
                    // The parent checkbox's listener is removed here, and setAutolocChecked later
                    // installs calibrationCheckListener.
                    pingBinding?.cb?.setOnCheckedChangeListener(null)
                    val calibration = calibrationBinding
                    val ping = pingBinding
                    val attach = CalibrationAttach(this)
                    // attach runs only when both bindings exist.
                    if (calibration != null && ping != null) {
                        attach.invoke(calibration, ping)
                    }
                    return onCreateView
                }
            }
        }
        // When a view is missing, the parent's view created above is dropped and null is returned,
        // so the fragment has no view.
        ErrorReporter.report("Missing required view with ID: " + include.resources.getResourceName(missingId))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the presenter's dialog code and later setters see null once the views are
        // gone.
        calibrationBinding = null
    }

    override fun setControlsVisible(visible: Boolean) {
        super.setControlsVisible(visible)
        calibrationBinding?.let {
            // A non-zero autolocVisibility overrides the flag; only when it is zero does the block
            // follow visible.
            it.layoutCalibration.visibility = if (autolocVisibility != 0) autolocVisibility else if (visible) android.view.View.VISIBLE else android.view.View.INVISIBLE
        }
    }

    override fun setAutolocChecked(state: CalibrationState) {
        // Detached so the parent's programmatic update cannot fire calibrationCheckListener.
        pingBinding?.cb?.setOnCheckedChangeListener(null)
        super.setAutolocChecked(state)
        pingBinding?.cb?.setOnCheckedChangeListener(calibrationCheckListener)
        // A null autoloc hides the whole calibration block.
        calibrationBinding?.layoutCalibration?.visibility = if (state.autoloc != null) View.VISIBLE else View.GONE
        calibrationBinding?.let {
            it.check.setEnabled(state.enabled)
            it.info.setEnabled(state.enabled)
            it.checkBox.run {
                this.setOnCheckedChangeListener(null)
                this.isEnabled = state.enabled
                this.isChecked = state.autoloc ?: false
                this.setOnCheckedChangeListener(calibrationCheckListener2)
            }
        }
    }
}
