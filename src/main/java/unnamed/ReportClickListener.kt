/*
 * Clicks on the create-report screen. Built with the fragment first, it handles the create
 * button: it asks the VehicleDataListener (the parent fragment, else the activity) for the PDF
 * report with the shown VIN, and marks the report as created once it was saved. Built with the
 * binding first, it handles the VIN entry: a dialog to type the VIN, which then replaces the
 * shown VIN and clears the created flag.
 */
package unnamed

import android.text.InputFilter
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import com.evtato.technologies.tpmsdiag.HaldexLite.R

class ReportClickListener private constructor(
    private val fragment: TpmsReportFragment2,
    private val binding: ReportScreenBinding,
    private val createsReport: Boolean
) : View.OnClickListener {

    constructor(fragment: TpmsReportFragment2, binding: ReportScreenBinding) : this(fragment, binding, true)

    constructor(binding: ReportScreenBinding, fragment: TpmsReportFragment2) : this(fragment, binding, false)

    override fun onClick(v: View?) {
        if (createsReport) createReport() else editVin()
    }

    private fun createReport() {
        val listener = fragment.parentFragment as? VehicleDataListener
            ?: fragment.activity as? VehicleDataListener
            ?: return
        val vin = binding.vinText.text?.toString() ?: ""
        listener.requestReport(
            fragment.createButtonLazy.value as TpmsVehicle,
            fragment.vinStatusLazy.value as ArrayList<*>,
            vin,
            fragment.statusLazy.value as ReportStatus,
            ReportSavedCallback(fragment)
        )
    }

    private fun editVin() {
        val context = binding.root.context
        val field = AppCompatEditText(context)
        field.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(ReportPages.MAX_VIN_LENGTH), InputFilter.AllCaps())
        field.setText(binding.vinText.text)
        AlertDialog.Builder(context)
            .setTitle(R.string.fragment_tpms_report_set_vin)
            .setView(field)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                binding.vinText.text = field.text?.toString() ?: ""
                fragment.setReportCreated(false)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * Told whether the report file was written; a written report disables the create button.
     */
    private class ReportSavedCallback(private val fragment: TpmsReportFragment2) : AnswerCheck {
        override fun apply(value: Any?): Any? {
            if (value == true) {
                fragment.activity?.runOnUiThread { fragment.setReportCreated(true) }
            }
            return Unit
        }
    }
}
