/*
 * A VehicleView whose vehicle the user edits: every axle of a shown receiver gets a check box in
 * its middle, between its left and right wheels. Checking the box makes the axle's wheels active,
 * unchecking greys them out, and the change goes to the check-box listener. showVehicle draws a
 * vehicle and rebuilds the boxes.
 */
package com.evtato.technologies.tpmsdiag.views.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import com.evtato.technologies.vehicleui.views.AxleView
import com.evtato.technologies.vehicleui.views.VehicleView
import unnamed.Axle
import unnamed.CheckBoxListener
import unnamed.FrameListenerFactory
import unnamed.TpmsVehicle
import unnamed.WheelEventListener
import unnamed.WheelPosition

class VehicleViewChanging(context: Context, attrs: AttributeSet) : VehicleView(context, attrs) {

    /**
     * One check box per axle, keyed by Axle.id.
     */
    val checkBoxes = HashMap<Int, CheckBox>()

    /**
     * This is kept apart from frameListener so that onAxleChecked can still report to it after
     * setFrameListener has replaced the frame listener.
     */
    private var checkBoxListener: CheckBoxListener? = null

    /**
     * One object fills both roles. A later setFrameListener call changes only the frame role, and
     * check-box changes still go to this listener.
     */
    fun setCheckBoxListener(listener: CheckBoxListener?) {
        checkBoxListener = listener
        frameListener = listener
    }

    /**
     * Java callers see this method as changeWheelListener; the frame listener setter below works
     * the same way.
     */
    @JvmName("changeWheelListener")
    fun setWheelListener(listener: WheelEventListener?) {
        wheelListener = listener
    }

    @JvmName("changeFrameListener")
    fun setFrameListener(listener: CheckBoxListener?) {
        frameListener = listener
    }

    fun showVehicle(vehicle: TpmsVehicle, drawOption: FrameListenerFactory) {
        // rebuildCheckBoxes reads receiverViews, so it runs after setupVehicle to match the
        // receiver views as that call leaves them.
        setupVehicle(vehicle, drawOption)
        rebuildCheckBoxes()
    }

    /**
     * Searches the receivers in index order and returns the first axle view whose axle id matches,
     * or null if there is none.
     */
    fun findAxleView(id: Int): AxleView? {
        for (i in 0 until receiverViews.size()) {
            receiverViews.valueAt(i).axleViews.firstOrNull { it.axle.id == id }?.let { return it }
        }
        return null
    }

    private fun rebuildCheckBoxes() {
        // The old boxes are removed as children before the map is cleared. Without this they would
        // stay on screen with no map entry.
        checkBoxes.values.forEach { removeView(it) }
        checkBoxes.clear()
        for (i in 0 until receiverViews.size()) {
            for (axleView in receiverViews.valueAt(i).axleViews) {
                val axle = axleView.axle
                val box = CheckBox(context)
                // A box starts checked only when no wheel of its axle is inactive, so an axle with
                // no wheels starts checked. The state is set before the listener is attached, so
                // the initial value does not call onAxleChecked.
                box.isChecked = axle.wheels.none { it.state.isInactive() }
                box.setOnCheckedChangeListener { _, checked -> onAxleChecked(axle, axleView, checked) }
                addView(box)
                checkBoxes[axle.id] = box
            }
        }
        // Asks for a new layout so the new boxes are measured and placed by onMeasure and
        // onLayout.
        requestLayout()
    }

    private fun onAxleChecked(axle: Axle, axleView: AxleView, checked: Boolean) {
        axleView.wheelViews.forEach { wheelView ->
            val state = wheelView.state
            // Only the four visible states change. For example, unchecking turns VISIBLE into
            // VISIBLE_INACTIVE and SPARE_VISIBLE into SPARE_VISIBLE_INACTIVE. Every other state is
            // left as it is.
            val changed = when {
                checked && state == WheelPosition.VISIBLE_INACTIVE -> WheelPosition.VISIBLE
                checked && state == WheelPosition.SPARE_VISIBLE_INACTIVE -> WheelPosition.SPARE_VISIBLE
                !checked && state == WheelPosition.VISIBLE -> WheelPosition.VISIBLE_INACTIVE
                !checked && state == WheelPosition.SPARE_VISIBLE -> WheelPosition.SPARE_VISIBLE_INACTIVE
                else -> state
            }
            if (changed != state) wheelView.setWheelState(changed)
        }
        // The listener is told after the wheels are updated, even when no wheel state changed.
        checkBoxListener?.onAxleChecked(axle, checked)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // With UNSPECIFIED, each box takes its own natural size whatever this view's size is.
        val unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        checkBoxes.values.forEach { it.measure(unspecified, unspecified) }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        for (i in 0 until receiverViews.size()) {
            val receiverView = receiverViews.valueAt(i)
            // Boxes of receivers that are not VISIBLE are not laid out again and keep their
            // previous bounds.
            if (receiverView.visibility != View.VISIBLE) continue
            for (axleView in receiverView.axleViews) {
                val box = checkBoxes[axleView.axle.id] ?: continue
                // An axle view's top and left are relative to its receiver view, so the receiver
                // view's offset is added. Example: a receiver top of 100, an axle top of 50, an
                // axle height of 60 and a box height of 24 give 100 + 50 + 18 = 168.
                val top = receiverView.top + axleView.top + (axleView.height - box.measuredHeight) / 2
                val left = receiverView.left + axleView.left + (axleView.width - box.measuredWidth) / 2
                box.layout(left, top, left + box.measuredWidth, top + box.measuredHeight)
            }
        }
    }
}
