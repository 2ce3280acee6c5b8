/*
 * Accessors of the vehicle drawing views as the step screens read them: the banner of a receiver
 * view and the two receiver labels of an axle view.
 */
package unnamed

import com.evtato.technologies.vehicleui.views.AxleView
import com.evtato.technologies.vehicleui.views.ReceiverView

val ReceiverView.bannerView: AxleView?
    get() = getBannerView()

fun AxleView.getReceiverTextView(): ProgressLabelView = receiverTextView

fun AxleView.getSecondReceiverTextView(): ProgressLabelView = secondReceiverTextView

fun AxleView.setFrameText(text: String?) {
    frameText = text
}
