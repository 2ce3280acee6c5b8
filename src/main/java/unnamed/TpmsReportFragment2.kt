/*
 * Shows a report screen with a create-report button, a VIN entry, a status card and a VIN text.
 * onCreateView checks each required view in turn and bundles the ones it uses into a
 * ReportScreenBinding. It then restores whether a report was already created and colors and labels
 * the status from a lazily supplied ReportStatus. Finally it attaches click handlers to the two
 * buttons. The reportCreated flag survives recreation through onSaveInstanceState, and
 * setReportCreated keeps the create button in step with it.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings as ViewFinder
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.evtato.technologies.tpmsdiag.HaldexLite.R

class TpmsReportFragment2 : BaseFragment() {
    /**
     * The three lazy values share one factory told apart by index; only statusLazy is read in this
     * class, as a ReportStatus.
     */
    val createButtonLazy = lazy(ReportLazyFactory(this, 0))
    val vinStatusLazy = lazy(ReportLazyFactory(this, 1))
    val statusLazy = lazy(ReportLazyFactory(this, 2))
    /**
     * True once a report exists; saved under "isReportCreated" and restored in onCreateView.
     */
    private var reportCreated = false

    /**
     * Holds the views used after creation; null outside the view's lifetime, so setReportCreated
     * then only stores the flag.
     */
    var binding: ReportScreenBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_tpms_report_haldex, container, false)
        // id of the view that is checked next, reported when it is missing
        var id = R.id.bt_create_report
        val createReportView: MaterialButton? = ViewFinder.findChildViewById(root, R.id.bt_create_report)
        if (createReportView != null) {
            // Example: if bt_create_report exists but bt_set_vin does not, id is bt_set_vin when
            // the checks fall through, and that name is reported.
            id = R.id.bt_set_vin
            val enterVinView: AppCompatTextView? = ViewFinder.findChildViewById(root, R.id.bt_set_vin)
            if (enterVinView != null) {
                id = R.id.cv_status
                // cv_status, cv_vin, tv_status_title and tv_vin_title are only checked for
                // presence and are not kept in the holder.
                if (ViewFinder.findChildViewById<MaterialCardView>(root, R.id.cv_status) != null) {
                    id = R.id.cv_status_value
                    val statusTextBackground: CardView? = ViewFinder.findChildViewById(root, R.id.cv_status_value)
                    if (statusTextBackground != null) {
                        id = R.id.cv_vin
                        if (ViewFinder.findChildViewById<MaterialCardView>(root, R.id.cv_vin) != null) {
                            id = R.id.tv_status
                            val statusText: TextView? = ViewFinder.findChildViewById(root, R.id.tv_status)
                            if (statusText != null) {
                                id = R.id.tv_status_title
                                if (ViewFinder.findChildViewById<TextView>(root, R.id.tv_status_title) != null) {
                                    id = R.id.tv_vin
                                    val vinText: AppCompatTextView? = ViewFinder.findChildViewById(root, R.id.tv_vin)
                                    if (vinText != null) {
                                        id = R.id.tv_vin_title
                                        if (ViewFinder.findChildViewById<AppCompatTextView>(root, R.id.tv_vin_title) != null) {
                                            val rootView = root as ConstraintLayout
                                            val viewBinding = ReportScreenBinding(rootView, createReportView, enterVinView, statusTextBackground, statusText, vinText)
                                            binding = viewBinding

                                            // Restored before the status is drawn; a fresh screen
                                            // with no saved state starts with no report and an
                                            // enabled create button.
                                            setReportCreated(if (savedInstanceState != null) savedInstanceState.getBoolean("isReportCreated") else reportCreated)

                                            // Ordinals 0 and 2 both show the not-OK color and
                                            // text, and 1 shows OK; any other ordinal returns null
                                            // with no view.
                                            when ((statusLazy.value as ReportStatus).ordinal) {
                                                0 -> {
                                                    statusTextBackground.setCardBackgroundColor(requireContext().getColor(R.color.report_status_nok))
                                                    statusText.setText(R.string.action_nok)
                                                }

                                                1 -> {
                                                    statusTextBackground.setCardBackgroundColor(requireContext().getColor(R.color.report_status_ok))
                                                    statusText.setText(R.string.action_ok)
                                                }

                                                2 -> {
                                                    statusTextBackground.setCardBackgroundColor(requireContext().getColor(R.color.report_status_nok))
                                                    statusText.setText(R.string.action_nok)
                                                }

                                                else -> {
                                                    Errors.noWhenBranchMatched()
                                                    return null
                                                }
                                            }

                                            // ReportClickListener is told apart by argument order:
                                            // fragment first for the create button, holder first
                                            // for the VIN entry.
                                            createReportView.setOnClickListener(ReportClickListener(this, viewBinding))
                                            enterVinView.setOnClickListener(ReportClickListener(viewBinding, this))

                                            return rootView
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; id names the first one that failed.
        ErrorReporter.fail("Missing required view with ID: " + root.resources.getResourceName(id))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Only the created flag is saved; onCreateView reads it back under the same key.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("isReportCreated", reportCreated)
    }

    /**
     * Stores the flag, then disables the create button and shows the saved label when true, or
     * enables it with the create label when false; the field is set even when there is no binding.
     */
    fun setReportCreated(value: Boolean) {
        reportCreated = value
        binding?.run { createReportButton.isEnabled = !value }
        binding?.run { createReportButton.setText(if (value) R.string.action_report_saved else R.string.action_create_report) }
    }
}
