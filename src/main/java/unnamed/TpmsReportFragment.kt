/*
 * Builds the TPMS report screen: it inflates the layout, finds every required child view and
 * colours a status card from a ReportStatus read from a lazy value. An OK status hides and
 * collapses the detail list, while a NOK status shows it expanded. The VIN field, expand icon and
 * list are bundled in an ItemBinding that the save button and icon click listeners share. The list
 * adapter gets the status and two description strings. If any required view is missing, its ID's
 * resource name is reported and no view is returned.
 */
package unnamed

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings as ViewFinder
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.evtato.technologies.tpmsdiag.HaldexLite.R
import com.evtato.technologies.ui.views.widgets.ExpandableItemIcon

class TpmsReportFragment : BaseFragment() {

    /**
     * Each lazy value passes this fragment and an index to LazyInitializer2, which decides what to
     * compute; statusLazy is read as a ReportStatus and maxVinLengthLazy as a Number.
     */
    val viewModelLazy = LazyValue(LazyInitializer2(this, 0))

    val dataLazy = LazyValue(LazyInitializer2(this, 1))

    val statusLazy = LazyValue(LazyInitializer2(this, 2))

    val maxVinLengthLazy = LazyValue(LazyInitializer2(this, 3))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_tpms_report, container, false)
        // i always holds the ID being looked up, so if a lookup fails, the error report names
        // exactly that view.
        var i = R.id.bt_save_report
        val saveButton = ViewFinder.findChildViewById(view, R.id.bt_save_report) as MaterialButton?
        if (saveButton != null) {
            i = R.id.cv_status
            val statusCard = ViewFinder.findChildViewById(view, R.id.cv_status) as MaterialCardView?
            if (statusCard != null) {
                i = R.id.cv_status_divider
                if (ViewFinder.findChildViewById<View>(view, R.id.cv_status_divider) != null) {
                    i = R.id.cv_vin
                    if (ViewFinder.findChildViewById(view, R.id.cv_vin) as MaterialCardView? != null) {
                        i = R.id.et_vin
                        val vinInput = ViewFinder.findChildViewById(view, R.id.et_vin) as AppCompatEditText?
                        if (vinInput != null) {
                            i = R.id.ic_expandable
                            val icon = ViewFinder.findChildViewById(view, R.id.ic_expandable) as ExpandableItemIcon?
                            if (icon != null) {
                                i = R.id.rv_status
                                val statusList = ViewFinder.findChildViewById(view, R.id.rv_status) as RecyclerView?
                                if (statusList != null) {
                                    i = R.id.tv_status
                                    val statusText = ViewFinder.findChildViewById(view, R.id.tv_status) as TextView?
                                    if (statusText != null) {
                                        i = R.id.tv_status_title
                                        val statusTitle = ViewFinder.findChildViewById(view, R.id.tv_status_title) as TextView?
                                        if (statusTitle != null) {
                                            i = R.id.tv_vin_title
                                            if (ViewFinder.findChildViewById(view, R.id.tv_vin_title) as AppCompatTextView? != null) {
                                                // The inflated root is itself the ScrollView, and it
                                                // is returned as the fragment's view.
                                                val scrollView = view as ScrollView
                                                // The binding carries the three views the click
                                                // listeners need to work on.
                                                val binding = ItemBinding()
                                                binding.editText = vinInput
                                                binding.icon = icon
                                                binding.recycler = statusList
                                                val list: List<String>
                                                // Only ordinals 0, 1 and 2 are handled; 1 is the OK
                                                // layout, and 0 and 2 share the NOK layout.
                                                when ((statusLazy.value as ReportStatus).ordinal) {
                                                    1 -> {
                                                        statusCard.setCardBackgroundColor(requireContext().getColor(R.color.report_status_ok))
                                                        statusText.setTextColor(requireContext().getColor(R.color.report_status_on_ok))
                                                        statusTitle.setTextColor(requireContext().getColor(R.color.report_status_on_ok))
                                                        statusText.setText(R.string.action_ok)
                                                        // 8 is View.GONE, so with an OK status the detail
                                                        // list takes no space.
                                                        statusList.visibility = 8
                                                        icon.setExpanded(false, false)
                                                        // The OK branch uses the with-WUS description
                                                        // strings; the NOK branch uses the no-WUS ones.
                                                        list = listOf(
                                                            getString(R.string.fragment_tpms_report_status_description_with_wus_id),
                                                            getString(R.string.fragment_tpms_report_status_description_with_wus_data)
                                                        )
                                                    }
                                                    0, 2 -> {
                                                        statusCard.setCardBackgroundColor(requireContext().getColor(R.color.report_status_nok))
                                                        statusText.setText(R.string.action_nok)
                                                        statusTitle.setTextColor(requireContext().getColor(R.color.report_status_on_nok))
                                                        statusText.setTextColor(requireContext().getColor(R.color.report_status_on_nok))
                                                        // 0 is View.VISIBLE, so with a NOK status the list
                                                        // is shown and the icon starts expanded.
                                                        statusList.visibility = 0
                                                        icon.setExpanded(true, false)
                                                        list = listOf(
                                                            getString(R.string.fragment_tpms_report_status_description_no_wus_id),
                                                            getString(R.string.fragment_tpms_report_status_description_no_wus_data)
                                                        )
                                                    }
                                                    else -> {
                                                        // Any other ordinal ends view creation without
                                                        // returning a view.
                                                        Errors.unreachable()
                                                        return null
                                                    }
                                                }
                                                // The listener gets the inflater, this fragment and
                                                // the binding, so it works on the same views set up
                                                // here.
                                                saveButton.setOnClickListener(SaveReportClickListener(inflater, this, binding, 1))
                                                val intValue = (maxVinLengthLazy.value as Number).toInt()
                                                // Example: if the lazy value is 10, input stops at
                                                // 10 characters and lowercase letters are turned
                                                // into capitals.
                                                vinInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(intValue), InputFilter.AllCaps())
                                                icon.setOnClickListener(Listener(10, binding))
                                                val status = statusLazy.value as ReportStatus
                                                // The adapter gets the status together with the two
                                                // strings picked in the branch above.
                                                statusList.adapter = Presenter(status, list)
                                                statusList.layoutManager = LinearLayoutManager(requireContext())
                                                statusList.setHasFixedSize(false)
                                                return scrollView
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returned null; nothing is returned to host the fragment's
        // UI.
        ErrorReporter.report("Missing required view with ID: " + view.resources.getResourceName(i))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
