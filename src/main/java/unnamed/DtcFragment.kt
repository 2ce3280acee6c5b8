/*
 * Shows diagnostic trouble codes in a list and forwards button and pull-to-refresh actions to a
 * DtcScanPresenter, which calls back into the public setters to update the view. The view is bound
 * by hand in onCreateView, and the binding exists only between onCreateView and onDestroyView.
 * Every setter goes through binding?.run, so it does nothing when there is no view. The adapter is
 * created lazily and owned by the fragment; its items and the presenter's genericEcu are saved in
 * onSaveInstanceState and read back in onCreateView under the same keys. The presenter is started
 * in onResume and stopped in onPause.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings

import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.evtato.technologies.tpmsdiag.HaldexLite.R

open class DtcFragment : Fragment() {

    fun handleResult(result: Any?) {
        throw NullPointerException()
    }

    /**
     * Null before onCreateView, after a failed view lookup and after onDestroyView.
     */
    @JvmField
    var binding: DtcBinding? = null

    /**
     * Created on first use of dtcAdapter and kept across view re-creation, so its items outlive
     * the view.
     */
    private val dtcAdapterLazy = lazy {
        return@lazy DtcAdapter()
    }

    /**
     * Set from outside; every call through it is null-safe, so when no presenter is set the
     * buttons do nothing.
     */
    @JvmField
    var presenter: DtcScanPresenter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        inflater.inflate(R.layout.fragment_read_dtc, container, false)
            .apply {
                // Each required child is looked up by ID. If one is missing, ErrorReporter.fail
                // gets its resource name and return null leaves onCreateView itself, so the
                // fragment has no view and binding stays null.
                binding = run {
                    val btClearDtc = ViewBindings.findChildViewById<MaterialButton>(this, R.id.bt_clear_dtc)
                        ?: run {
                            ErrorReporter.fail("Missing required view with ID: " +
                                    resources.getResourceName(R.id.bt_clear_dtc))
                            return null
                        }
                    val btReadDtc = ViewBindings.findChildViewById<MaterialButton>(this, R.id.bt_read_dtc)
                        ?: run {
                            ErrorReporter.fail("Missing required view with ID: " +
                                    resources.getResourceName(R.id.bt_read_dtc))
                            return null
                        }
                    val btScanEcu = ViewBindings.findChildViewById<MaterialButton>(this, R.id.bt_scan_ecu)
                        ?: run {
                            ErrorReporter.fail("Missing required view with ID: " +
                                    resources.getResourceName(R.id.bt_scan_ecu))
                            return null
                        }
                    // cv_current_id is only checked for presence and is not kept in the binding.
                    ViewBindings.findChildViewById<LinearLayoutCompat>(this, R.id.cv_current_id)
                        ?: run {
                            ErrorReporter.fail("Missing required view with ID: " +
                                    resources.getResourceName(R.id.cv_current_id))
                            return null
                        }
                    // The inflated root must be a MotionLayout, and it fills both root slots of
                    // DtcBinding.
                    val root = this as MotionLayout
                    val progressCircular = ViewBindings.findChildViewById<CircularProgressIndicator>(
                        this, R.id.progress_circular)
                        ?: run {
                            ErrorReporter.fail("Missing required view with ID: " +
                                    resources.getResourceName(R.id.progress_circular))
                            return null
                        }
                    val refreshScan = ViewBindings.findChildViewById<SwipeRefreshLayout>(this, R.id.refresh_scan)
                        ?: run {
                            ErrorReporter.fail("Missing required view with ID: " +
                                    resources.getResourceName(R.id.refresh_scan))
                            return null
                        }
                    val rvDtc = ViewBindings.findChildViewById<RecyclerView>(this, R.id.rv_dtc)
                        ?: run {
                            ErrorReporter.fail("Missing required view with ID: " +
                                    resources.getResourceName(R.id.rv_dtc))
                            return null
                        }
                    val tvCurrentEcu = ViewBindings.findChildViewById<TextView>(this, R.id.tv_current_ecu)
                        ?: run {
                            ErrorReporter.fail("Missing required view with ID: " +
                                    resources.getResourceName(R.id.tv_current_ecu))
                            return null
                        }
                    val tvNoDtcFound = ViewBindings.findChildViewById<TextView>(this, R.id.tv_no_dtc_found)
                        ?: run {
                            ErrorReporter.fail("Missing required view with ID: " +
                                    resources.getResourceName(R.id.tv_no_dtc_found))
                            return null
                        }

                    DtcBinding(root, btClearDtc, btReadDtc, btScanEcu, root, progressCircular,
                        refreshScan, rvDtc, tvCurrentEcu, tvNoDtcFound)
                }

                presenter?.run {
                    // Without saved state, the session is reset to an empty string.
                    session = savedInstanceState?.getString("ecu_id") ?: ""
                }

                savedInstanceState?.apply {
                    // Saved items are added before the adapter is attached to the list, so they
                    // appear on first layout.
                    BundleUtils.getParcelableList(this, "dtcs_array_list")?.apply {
                        dtcAdapter.items.addAll(this)
                    }
                }
                binding?.run {
                    rvDtc.run {
                        adapter = dtcAdapter
                        layoutManager = LinearLayoutManager(context)
                        // setHasFixedSize tells the RecyclerView that changes to the adapter's
                        // contents do not change its own size.
                        setHasFixedSize(true)
                    }

                    btReadDtc.setOnClickListener {
                        presenter?.readDtc()
                    }

                    btClearDtc.setOnClickListener {
                        presenter?.startReading()
                    }

                    btScanEcu.setOnClickListener {
                        presenter?.scanEcu()
                    }

                    refreshScan.setOnRefreshListener {
                        presenter?.refreshScan()
                    }

                    // The view starts in the hide_recycler state, the same state setCurrentEcuText
                    // picks for an empty ECU.
                    root.transitionToState(R.id.hide_recycler)
                }
            }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding lets the view hierarchy be released while the fragment and its
        // adapter stay alive.
        binding = null
    }

    fun setButtonsEnabled(enabled: Boolean) {
        binding?.run {
            btReadDtc.isEnabled = enabled
            btClearDtc.isEnabled = enabled
            btScanEcu.isEnabled = enabled
        }
    }

    override fun onPause() {
        super.onPause()
        presenter?.stop()
    }

    override fun onResume() {
        super.onResume()
        presenter?.start()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        presenter?.run {
            // Saved under the key that onCreateView reads back.
            outState.putString("ecu_id", session)
        }

        // The adapter's items are saved as a parcelable list and read back through
        // BundleUtils.getParcelableList.
        outState.putParcelableArrayList("dtcs_array_list", dtcAdapter.items)
    }

    fun clearDtcList() {
        // The size is taken before clearing so the removal range is right; for example, 5 items
        // gives notifyItemRangeRemoved(0, 5).
        val count = dtcAdapter.items.size
        dtcAdapter.items.clear()
        dtcAdapter.notifyItemRangeRemoved(0, count)
    }

    val dtcAdapter: DtcAdapter
        get() = dtcAdapterLazy.value

    fun setCurrentEcuText(ecu: String) {
        binding?.tvCurrentEcu?.text = ecu
        // An empty ECU name selects hide_recycler, and any other name selects show_recycler.
        if (ecu.isEmpty()) {
            binding?.root?.transitionToState(R.id.hide_recycler)
        } else {
            binding?.root?.transitionToState(R.id.show_recycler)
        }
    }

    fun showMessage(message: String, show: Boolean) {
        binding?.run {
            // While the message shows, the list is INVISIBLE and keeps its space; hiding the
            // message uses GONE, so the message frees its space.
            if (show) {
                tvNoDtcFound.visibility = View.VISIBLE
                rvDtc.visibility = View.INVISIBLE
                tvNoDtcFound.text = message
            } else {
                tvNoDtcFound.visibility = View.GONE
                rvDtc.visibility = View.VISIBLE
            }
        }
    }

    fun setProgressVisibility(visibility: Int) {
        binding?.run {
            // Posted to the UI thread so callers on other threads can use it; if the fragment has
            // no activity, nothing changes. A negative value hides the indicator, any other shows
            // it at that percentage.
            activity?.runOnUiThread {
                if (visibility < 0) {
                    progressCircular.visibility = View.GONE
                } else {
                    progressCircular.visibility = View.VISIBLE
                    progressCircular.progress = visibility
                }
            }
        }
    }
}
