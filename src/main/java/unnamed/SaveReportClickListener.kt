/*
 * Click on the report screen's save button: asks which report to save, the PDF report (with the
 * DTC list) or the XML report, and hands the choice to DialogClickListener2 (id 5), which sends
 * the request with the VIN typed in the binding's field. kind 1 is the report screen's button.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.evtato.technologies.tpmsdiag.HaldexLite.R

class SaveReportClickListener(
    private val inflater: LayoutInflater,
    private val fragment: TpmsReportFragment,
    private val binding: ItemBinding,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = inflater.context
        val choices = arrayOf(context.getString(R.string.report_type_pdf), context.getString(R.string.report_type_xml))
        AlertDialog.Builder(context)
            .setTitle(R.string.dialog_title_save_report)
            .setItems(choices, DialogClickListener2(5, fragment, binding))
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
