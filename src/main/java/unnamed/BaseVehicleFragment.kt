/*
 * Base for vehicle screens that own a VehiclePresenter and forward lifecycle events to it.
 * Subclasses supply the receiver and vehicle views and the layout binding. Start and stop are
 * final, so every subclass always starts and stops the presenter.
 */
package unnamed

import com.evtato.technologies.tpmsdiag.HaldexLite.R
import com.evtato.technologies.vehicleui.views.ReceiverView
import com.evtato.technologies.vehicleui.views.VehicleView

abstract class BaseVehicleFragment : BaseFragment(), PresenterHost, VehicleListener {
    /**
     * Exposed as a plain field for Java callers; getPresenter below satisfies PresenterHost with
     * the same value.
     */
    @JvmField
    var presenter: VehiclePresenter? = null

    abstract fun getReceiverView(receiverId: Int): ReceiverView?
    abstract fun getVehicleView(): VehicleView?
    abstract fun bindLayout(vehicle: TpmsVehicle)
    abstract fun resetView()

    /**
     * Clickable and enabled are switched together, so a disabled view also ignores clicks.
     */
    fun setVehicleInteractive(interactive: Boolean) {
        getVehicleView()?.setClickable(interactive)
        getVehicleView()?.setEnabled(interactive)
    }

    fun postReceiverUpdate(id: Int, iconId: Int) {
        // Skipped when the fragment is not attached, since there is no activity UI thread to post
        // to.
        if (isAdded) {
            activity?.runOnUiThread(
                ReceiverUpdateRunnable(
                    this,
                    iconId, id, 1
                )
            )
        }
    }

    open fun onPageSelected(position: Int) {}

    final override fun getPresenter(): VehiclePresenter? {
        return presenter
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter?.onPause()
    }

    final override fun onStop() {
        super.onStop()
        // Runs after the framework's onStop, so the presenter stops once the fragment is already
        // stopped.
        presenter?.forwardOnStop()
    }

    final override fun onStart() {
        super.onStart()
        // Runs after the framework's onStart, so the fragment is started before the presenter
        // starts.
        presenter?.start()
    }

    /**
     * Does nothing when the view has no banner. Otherwise it applies the ping colors to the first
     * text view and resets the second view's progress to zero.
     */
    fun styleReceiverBanner(view: ReceiverView) {
        view.getBannerView()?.also { banner ->
            banner.getReceiverTextView()
                .setColorRes(R.color.receiver_text_surface_to_ping)
            banner.getReceiverTextView()
                .setTextColorRes(R.color.receiver_text_text_color_to_ping)
            banner.getSecondReceiverTextView().setProgressLevel(0)
        }
    }
}
