/*
 * Hosts one ReceiverView per receiver of a TpmsVehicle and stacks the visible ones top to bottom.
 * The constructor reads styled attributes into a receiver pattern, client type, frame mode and
 * dimension unit, then builds the vehicle. It creates each receiver's banner and axle views and
 * registers itself as their wheel, frame and receiver listener, forwarding those events to the
 * optional wheelListener, frameListener and receiverListener. Measuring derives one dimension unit
 * from the available space, unless dimensions are fixed, and pushes it down to every axle view.
 * updateReceiverVisibility decides per receiver whether it, its frames and its dashed strokes are
 * shown.
 */
package com.evtato.technologies.vehicleui.views

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.core.util.forEach
import androidx.core.util.valueIterator
import kotlin.math.min
import unnamed.Axle
import unnamed.AxleKey
import unnamed.CheckBoxListener
import unnamed.ClientType
import unnamed.FrameClickHandler
import unnamed.FrameListenerFactory
import unnamed.FrameState
import unnamed.FrameView
import unnamed.PatternVehicleType
import unnamed.ReceiverInfo
import unnamed.ReceiverListener
import unnamed.ReceiverViewListener
import unnamed.Styleables
import unnamed.TpmsVehicle
import unnamed.VehicleType
import unnamed.ViewCallback
import unnamed.WheelEventListener
import unnamed.WheelListener
import unnamed.WheelPosition
import unnamed.patternVehicleType
import unnamed.toFrameState

open class VehicleView : ViewGroup, WheelListener, ReceiverViewListener, ViewCallback {
    /**
     * Replaced by setupVehicle, which reuses the receiver views created here for the first
     * vehicle.
     */
    var vehicle: TpmsVehicle

    /**
     * Keyed by receiver id, one entry per receiver; SparseArray keeps keys in ascending order,
     * which sets the top-to-bottom order used by onLayout.
     */
    var receiverViews: SparseArray<ReceiverView> = SparseArray(4)

    @Suppress("MemberVisibilityCanBePrivate")
    var dimensionsFixed = false
    /**
     * Pixel length of the base unit that all receiver, axle and wheel sizes scale from.
     */
    var dimensionUnit = 0f
    var wheelListener: WheelEventListener? = null
    var frameListener: CheckBoxListener? = null
    @set:JvmName("assignReceiverListener")
    var receiverListener: ReceiverListener? = null

    fun setReceiverListener(listener: ReceiverListener?) {
        receiverListener = listener
    }

    /**
     * Selection is allowed when no wheelListener is set.
     */
    final override fun onWheelSelectRequested(axle: Axle, wheelPosition: Int): Boolean {
        return wheelListener?.onWheelSelectRequested(axle, wheelPosition) ?: true
    }

    final override fun onWheelSelected(axle: Axle, wheelPosition: Int) {
        wheelListener?.onWheelSelected(axle, wheelPosition)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val array = context.theme.obtainStyledAttributes(attrs, Styleables.vehicleViewAttrs, 0, 0)
        val frameState: FrameListenerFactory
        val receiverPattern: VehicleType
        val clientType: ClientType
        try {
            dimensionsFixed = array.hasValue(2)
            // The default is 12 dp: at 480 dpi that is 480 / 160 * 12 = 36 px.
            dimensionUnit = array.getDimension(2, context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * 12f)
            // The attribute holds an ordinal; a value outside entries throws
            // IndexOutOfBoundsException.
            frameState = FrameListenerFactory.entries[array.getInt(1, 0)]
            val receiver = array.getString(3)
            val client = array.getString(0)
            receiverPattern =
                if (receiver != null)
                    receiver.patternVehicleType
                else PatternVehicleType("[F] [22-22-22] [22-22-22] [22-22-22]")
            clientType =
                if (client != null)
                    ClientType.valueOf(client)
                else ClientType.GENERIC
        } finally {
            array.recycle()
        }
        vehicle = TpmsVehicle(receiverPattern, clientType)
        vehicle.receivers.apply {
            // With no receivers the group gets no children.
            if (size() < 1) return@apply

            for (i in 0 until size()) {
                val key = keyAt(i)
                val receiver = valueAt(i)

                // Copied to a local because inside ReceiverView.apply the bare name would resolve
                // to the ReceiverView's own dimensionUnit.
                val dimensionUnit = dimensionUnit
                val receiverView = ReceiverView(context).apply {
                    this.receiver = receiver
                    this.dimensionUnit = dimensionUnit
                    bannerViews = receiver.bannerAxles.map(this::createAxleView).toTypedArray()
                    axleViews = receiver.axles.map(this::createAxleView).toTypedArray()
                    // Banners come first, so applyDimensions resizes them too and banner dash
                    // strokes count them along with the axles.
                    allAxleViews = bannerViews + axleViews
                    setupBannerView(null)
                    setWheelListener(this@VehicleView)
                    setFrameListener(this@VehicleView)
                    setReceiverListener(this@VehicleView)
                }
                addView(receiverView)

                // Runs after addView so each receiver's first visibility and frames follow the
                // attribute's frame mode.
                updateReceiverVisibility(receiverView, frameState)

                receiverViews.put(key, receiverView)
            }
        }
    }

    final override fun notifyAxleChanged(axle: Axle, receiver: ReceiverInfo, frameLockState: Boolean) {
        receiverListener?.notifyAxleChanged(axle, receiver, frameLockState)
    }

    val border: Float
        get() = dimensionUnit / 2

    /**
     * Includes hidden receivers, unlike receiverIterable.
     */
    val receiverViewsList: List<ReceiverView>
        get() = (0 until receiverViews.size()).map{ receiverViews.valueAt(it) }

    override fun getSuggestedMinimumHeight(): Int {
        // Half a unit of border plus the summed heights of visible receivers only.
        return border.toInt() + receiverIterable().fold(0, { acc, receiverView -> acc + receiverView.suggestedMinimumHeight})
    }

    override fun getSuggestedMinimumWidth(): Int {
        // Widest receiver, counting hidden ones too; 0 when there are none.
        return (0 until receiverViews.size()).map { receiverViews.valueAt(it).suggestedMinimumWidth }.maxOrNull() ?: 0
    }

    fun getAxleView(key: AxleKey): AxleView? {
        // Null when no receiver has that id; an axleIndex outside the array throws.
        return getReceiverView(key.receiverId)?.axleViews?.get(key.axleIndex)
    }

    fun getReceiverView(i: Int): ReceiverView? {
        return receiverViews[i]
    }

    final override fun onReceiverTouch(axle: Axle, frame: FrameView?) {
        // Ignored without a frameListener; a set listener must also implement FrameClickHandler
        // for this cast.
        val listener = (frameListener ?: return) as FrameClickHandler

        val axleAll = axle.wheels

        var wheelIndex = 0

        // Axle index 0 gets spare handling: the first SPARE_VISIBLE_INACTIVE wheel is clicked by
        // its list index; failing that, every SPARE_VISIBLE wheel is clicked with position % 4
        // (position 6 gives 2) and nothing else; with neither, wheel 0 is clicked as on any other
        // axle.
        if (axle.index == 0) {
            val inactiveSpareIndex = axleAll.indexOfFirst {
                it.state == WheelPosition.SPARE_VISIBLE_INACTIVE
            }

            if (inactiveSpareIndex != -1) {
                wheelIndex = inactiveSpareIndex
            } else {
                val activeIndexes = axleAll.filter { it.state == WheelPosition.SPARE_VISIBLE }

                if (activeIndexes.isNotEmpty()) {
                    activeIndexes.forEach {
                        listener.onWheelClick(axle, it.position % 4)
                    }
                    return
                }
            }
        }

        listener.onWheelClick(axle, wheelIndex)
    }

    fun getWheelView(key: AxleKey): WheelView? {
        return getAxleView(key)?.wheelViews?.get(key.wheelIndex)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Ignores the given bounds: visible receivers are stacked from y = 0 at left 0, each at
        // its suggested size, so hidden ones take no space.
        var top = 0

        receiverIterable().forEach { receiverView ->
            val bottom = top + receiverView.suggestedMinimumHeight
            receiverView.layout(0, top, receiverView.suggestedMinimumWidth, bottom)
            top = bottom
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (dimensionsFixed) {
            setMeasuredDimension(suggestedMinimumWidth, suggestedMinimumHeight)
            return
        }

        // Sum of each visible receiver's height in units, which gives the whole view's height in
        // units.
        val totalHeightRatio = receiverIterable().sumOf { it.heightDimensionUnitRatio.toDouble() }

        // 11.666667 is the receiver width in dimension units
        val dimensionUnit = min(
            MeasureSpec.getSize(widthMeasureSpec) / 11.666667f,
            MeasureSpec.getSize(heightMeasureSpec) / totalHeightRatio.toFloat()
        ).toInt()

        // Example: width 350 and height 400 with a ratio sum of 8 give min(30, 50) = 30, measured
        // as 350 by 240; children are resized only when the integer unit changes, and the fixed
        // flag stays false.
        if (this.dimensionUnit.toInt() != dimensionUnit) applyDimensions(dimensionUnit.toFloat(), false)

        setMeasuredDimension(
            (11.666667f * dimensionUnit).toInt(),
            (dimensionUnit * totalHeightRatio.toFloat()).toInt()
        )
    }

    fun receiverIterable(): Sequence<ReceiverView> {
        // Skips INVISIBLE and GONE receivers alike and keeps key order.
        return receiverViews.valueIterator().asSequence().filter { it.visibility == View.VISIBLE }
    }

    /**
     * Pushes the unit and the fixed flag into every receiver, hidden ones included, and resizes
     * all of their banner and axle views.
     */
    fun applyDimensions(dimensionUnit: Float, dimensionFixed: Boolean) {
        this.dimensionsFixed = dimensionFixed
        this.dimensionUnit = dimensionUnit
        receiverViews.forEach { _, _receiverView ->
            _receiverView.apply {
                fixedSize = dimensionFixed
                this.dimensionUnit = dimensionUnit
                allAxleViews.forEach {
                    it.resize(dimensionUnit, dimensionFixed)
                }
            }
        }
    }

    open fun setupVehicle(vehicle: TpmsVehicle, listenerFactory: FrameListenerFactory) {
        this.vehicle = vehicle
        // ViewGroup skips onDraw by default; this turns drawing on.
        this.setWillNotDraw(false)

        // Only receivers whose id already has a view are updated; views are never added or removed
        // here.
        vehicle.receivers.forEach { _, receiver ->
            receiverViews[receiver.id]?.apply {
                setupReceiverView(receiver)
                updateReceiverVisibility(this, listenerFactory)
            }
        }

        // Visibilities may have changed, so measure and layout run again.
        requestLayout()
    }

    fun updateReceiverVisibility(
        receiverView: ReceiverView,
        listenerState: FrameListenerFactory
    ) {
        // Whether frames are shown, whether dash strokes are applied, and the receiver's visibility
        val (showFrames, dashStroke, receiverVisibility) = when {
            // Active receivers are always shown with frames and no dashes. Inactive receiver 0 is
            // always hidden. Other inactive receivers follow the mode: ALL shows them dashed,
            // ALL_WITHOUT_DASH_STROKE shows them without frames, VISIBLE_AND_RCU1 shows only id 1
            // dashed, and any other mode hides them.
            receiverView.receiver.isActive().not() -> {
                when (receiverView.receiver.id) {
                    0 -> Triple(true, false, View.GONE)
                    else -> when (listenerState) {
                        FrameListenerFactory.ALL -> Triple(true, true, View.VISIBLE)
                        FrameListenerFactory.ALL_WITHOUT_DASH_STROKE -> Triple(false, false, View.VISIBLE)
                        FrameListenerFactory.VISIBLE_AND_RCU1 ->
                            if (receiverView.receiver.id == 1) {
                                Triple(true, true, View.VISIBLE)
                            } else {
                                Triple(true, false, View.GONE)
                            }

                        else -> Triple(true, false, View.GONE)
                    }
                }
            }

            else -> Triple(true, false, View.VISIBLE)
        }

        receiverView.visibility = receiverVisibility

        // This visibility is the VehicleView's own, not the receiver's: while this view is not
        // VISIBLE, axle visibility and banner frame states are left as they were.
        if (showFrames && visibility == View.VISIBLE) {
            receiverView.axleViews.forEach { axle ->
                axle.visibility = View.VISIBLE
            }

            val frameState = receiverView.receiver.toFrameState()

            receiverView.bannerViews.forEach {
                it.setFrameState(frameState)
            }
        } else if (visibility == View.VISIBLE) {
            // INVISIBLE rather than GONE, so the axles stay part of the layout while hidden.
            receiverView.axleViews.forEach { axle ->
                axle.visibility = View.INVISIBLE
            }

            receiverView.bannerViews.forEach { it.setFrameState(FrameState.NO_FRAME) }
        }

        // Axles get their own count, while banners get the count of banners plus axles and are
        // flagged as banners.
        if (dashStroke) {
            receiverView.axleViews.forEach { axle ->
                axle.applyDashStroke(receiverView.axleViews.size, false)
            }

            receiverView.bannerViews.forEachIndexed { index, banner ->
                receiverView.bannerViews[index].applyDashStroke(receiverView.allAxleViews.size, true)
            }
        } else {
            receiverView.axleViews.forEach { it.resetToNormal() }
            receiverView.bannerViews.forEachIndexed { index, banner -> receiverView.bannerViews[index].resetToNormal() }
        }
    }

    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        // Reaches receivers, axle views and wheel views but not banner views.
        receiverViews.forEach { _, receiverView ->
            receiverView.isClickable = clickable
            receiverView.axleViews.forEach { axleView ->
                axleView.isClickable = clickable
                axleView.wheelViews.forEach { wheelView ->
                    wheelView.isClickable = clickable
                }
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Same reach as setClickable: banner views keep their enabled state.
        receiverViews.forEach { _, receiverView ->
            receiverView.isEnabled = enabled
            receiverView.axleViews.forEach { axleView ->
                axleView.isEnabled = enabled
                axleView.wheelViews.forEach { wheelView ->
                    wheelView.isEnabled = enabled
                }
            }
        }
    }

    final override fun toString(): String {
        return "VehicleView{receiverViews=$receiverViews}"
    }
}
