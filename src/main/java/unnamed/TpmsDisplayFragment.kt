/*
 * Hosts a tab layout and a ViewPager2 whose content is driven by an optional
 * LearningReportController presenter. Once both required views are found and bound, setupPager
 * hands presenter and binding to an ActionDispatcher, which only happens if the presenter was set
 * before the view was created. Vehicle data and event callbacks go to the presenter when it
 * implements the matching listener, and ECU refresh and learning start go to its learning
 * activity.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings as ViewFinder
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.evtato.technologies.tpmsdiag.HaldexLite.R

open class TpmsDisplayFragment : BaseFragment(), VehicleDataListener, VehicleEventListener, FragmentHost, EcuReadListener {
    @JvmField
    val tabLazy = lazy(SharedLazyFactory(1, this))
    @JvmField
    var pagerAdapter: TpmsPagerAdapter? = null

    @JvmField
    var presenter: LearningReportController? = null

    var binding: TpmsDisplayBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_display_tpms_layout, container, false)
        // id of the view that is checked next, reported when it is missing
        var id = R.id.tab_layout
        val tabLayout: TabLayout? = ViewFinder.findChildViewById(root, R.id.tab_layout)
        if (tabLayout != null) {
            // Example: with tab_layout present but vp_tpms_layout missing, id holds vp_tpms_layout
            // and that name is reported below.
            id = R.id.vp_tpms_layout
            val vp: ViewPager2? = ViewFinder.findChildViewById(root, R.id.vp_tpms_layout)
            if (vp != null) {
                val rootView = root as LinearLayout
                binding = TpmsDisplayBinding(rootView, tabLayout, vp)

                setupPager()

                return rootView
            }
        }
        ErrorReporter.fail("Missing required view with ID: " + root.resources.getResourceName(id))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Starts the presenter on every onStart; without a presenter nothing happens.
        presenter?.start()
    }

    /**
     * Each forward is dropped silently when the presenter is null or lacks that listener
     * interface.
     */
    override fun requestReport(vehicle: TpmsVehicle, sensorList: ArrayList<*>, message: String, reportStatus: ReportStatus, check: AnswerCheck?) {
        (presenter as? VehicleDataListener)?.requestReport(vehicle, sensorList, message, reportStatus, check)
    }

    override fun requestStatus(vehicle: TpmsVehicle, message: String?, reportStatus: ReportStatus, converter: AnswerCheck?) {
        (presenter as? VehicleDataListener)?.requestStatus(vehicle, message, reportStatus, converter)
    }

    override fun forwardVehicleEvent(vehicle: TpmsVehicle?, event: VehicleEvent?) {
        (presenter as? VehicleEventListener)?.forwardVehicleEvent(vehicle, event)
    }

    /**
     * Open so subclasses can replace the pager setup; with no presenter or binding the dispatcher
     * is created but never used.
     */
    open fun setupPager() {
        val presenter = this.presenter
        val binding = this.binding
        val dispatcher = ActionDispatcher(0, this)
        if (presenter != null && binding != null) {
            dispatcher.invoke(presenter, binding)
        }
    }

    override fun getPresenter(): Any? = presenter

    override fun handleUnsupported(value: Any?) {
        throw NullPointerException()
    }

    /**
     * Clears the "refreshECU" flag in the learning activity's second step bundle before asking it
     * to reload the ECU.
     */
    override fun refreshEcu() {
        val presenter = this.presenter
        if (presenter != null) {
            val activity = presenter.learningActivity
            activity.bundles[1].putBoolean("refreshECU", false)
            activity.reloadEcu()
        }
    }

    override fun startLearning() {
        val presenter = this.presenter
        if (presenter != null) {
            presenter.learningActivity.beginLearning()
        }
    }

}
