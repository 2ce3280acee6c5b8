/*
 * Draws one receiver of a vehicle: its banner (a wheel-less AxleView carrying the receiver and
 * repeater labels) above one AxleView per axle, stacked top to bottom, each 11.666667 units wide
 * and 4.3333335 units tall. Listeners given to it are passed to every axle view it holds, and its
 * height in units counts the axle views that are not GONE.
 */
package com.evtato.technologies.vehicleui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import unnamed.Axle
import unnamed.FilterItem
import unnamed.FrameListener
import unnamed.ReceiverListener
import unnamed.WheelListener

/** Made in code, or inflated from a layout with attrs (the sensor list's rows). */
class ReceiverView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    lateinit var receiver: FilterItem

    /**
     * Pixel length of the unit every axle view is sized from.
     */
    var dimensionUnit: Float = 0f

    var fixedSize: Boolean = false

    var bannerViews: Array<AxleView> = emptyArray()
    var axleViews: Array<AxleView> = emptyArray()

    /**
     * Banners first, then axles, in drawing order.
     */
    var allAxleViews: Array<AxleView> = emptyArray()

    private var wheelListener: WheelListener? = null
    private var frameListener: FrameListener? = null
    private var receiverListener: ReceiverListener? = null

    /**
     * Builds the view of one axle with the current unit and listeners, and adds it to this group.
     */
    fun createAxleView(axle: Axle): AxleView {
        val axleView = AxleView(context, axle, dimensionUnit)
        axleView.wheelListener = wheelListener
        axleView.frameListener = frameListener
        axleView.receiverListener = receiverListener
        addView(axleView)
        return axleView
    }

    /**
     * Labels the banner with text, or with the receiver's own label when text is null, and with
     * the repeater when the receiver has one.
     */
    fun setupBannerView(text: String?) {
        val banner = getBannerView() ?: return
        banner.receiverText = text ?: receiver.receiverLabel()
        banner.secondReceiverText = if (receiver.hasRepeater()) receiver.repeaterIdentifier.ifEmpty { "RPT" } else null
    }

    fun getBannerView(): AxleView? = bannerViews.firstOrNull()

    fun setReceiverText(text: String?) {
        getBannerView()?.receiverText = text
    }

    fun setSecondReceiverText(text: String?) {
        getBannerView()?.secondReceiverText = text
    }

    /**
     * Shows another receiver in this view: the axle views are kept when the axle count matches and
     * rebuilt otherwise.
     */
    fun setupReceiverView(receiver: FilterItem) {
        this.receiver = receiver
        if (receiver.axles.size == axleViews.size && receiver.bannerAxles.size == bannerViews.size) {
            receiver.bannerAxles.forEachIndexed { index, axle -> bannerViews[index].axle = axle }
            receiver.axles.forEachIndexed { index, axle -> axleViews[index].axle = axle }
        } else {
            removeAllViews()
            bannerViews = receiver.bannerAxles.map(this::createAxleView).toTypedArray()
            axleViews = receiver.axles.map(this::createAxleView).toTypedArray()
            allAxleViews = bannerViews + axleViews
        }
        setupBannerView(null)
        requestLayout()
    }

    fun setWheelListener(listener: WheelListener?) {
        wheelListener = listener
        allAxleViews.forEach { it.wheelListener = listener }
    }

    fun setFrameListener(listener: FrameListener?) {
        frameListener = listener
        allAxleViews.forEach { it.frameListener = listener }
    }

    fun setReceiverListener(listener: ReceiverListener?) {
        receiverListener = listener
        allAxleViews.forEach { it.receiverListener = listener }
    }

    /**
     * Height in units: 4.3333335 for every axle view that is not GONE.
     */
    val heightDimensionUnitRatio: Float
        get() = allAxleViews.count { it.visibility != View.GONE } * AXLE_HEIGHT

    public override fun getSuggestedMinimumWidth(): Int = (dimensionUnit * AXLE_WIDTH).toInt()

    public override fun getSuggestedMinimumHeight(): Int = (dimensionUnit * heightDimensionUnitRatio).toInt()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val childWidth = MeasureSpec.makeMeasureSpec((dimensionUnit * AXLE_WIDTH).toInt(), MeasureSpec.EXACTLY)
        val childHeight = MeasureSpec.makeMeasureSpec((dimensionUnit * AXLE_HEIGHT).toInt(), MeasureSpec.EXACTLY)
        for (axleView in allAxleViews) {
            if (axleView.visibility != View.GONE) {
                axleView.measure(childWidth, childHeight)
            }
        }
        setMeasuredDimension(suggestedMinimumWidth, suggestedMinimumHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 0
        for (axleView in allAxleViews) {
            if (axleView.visibility == View.GONE) continue
            val height = (dimensionUnit * AXLE_HEIGHT).toInt()
            axleView.layout(0, top, (dimensionUnit * AXLE_WIDTH).toInt(), top + height)
            top += height
        }
    }

    override fun toString(): String = "ReceiverView(receiver=${if (::receiver.isInitialized) receiver.position else -1})"

    companion object {
        private const val AXLE_WIDTH = 11.666667f
        private const val AXLE_HEIGHT = 4.3333335f
    }
}
