/*
 * Builds the dot row as ImageView children of a RelativeLayout: one small dot per step up to max,
 * plus one larger dot placed over the current step. rebuildDots recreates everything and runs on
 * every max or progress change, on restore and on each invalidate call, while setStep only slides
 * the large dot. Sizes, colours and spacing come from attributes at construction; only progress
 * and max are saved across state restores.
 */
package com.evtato.technologies.ui.views.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import unnamed.DisplayUtils
import unnamed.ProgressSavedState
import unnamed.RotateLayoutAttrs
import kotlin.math.roundToInt

/**
 * A row of dots showing the current step, the selected dot being drawn larger.
 */
class ProgressIndicator(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    private var dotSize: Int = DisplayUtils.dpToPx(8f, context).roundToInt()
    private var selectedDotSize: Int = DisplayUtils.dpToPx(16f, context).roundToInt()
    private var spacing = DisplayUtils.dpToPx(16f, context)
    private var normalColor = Color.LTGRAY
    private var selectedColor = Color.BLUE
    private val normalDrawable: ShapeDrawable
    private val selectedDrawable: ShapeDrawable
    private var selectedView: View? = null
    private var progress = 0
    private var max = 0
    /**
     * Fixed once in init; every dot's top margin centres that dot within this height.
     */
    private val indicatorHeight: Int

    fun moveSelectedDot(progress: Int) {
        // The large dot is created lazily and added after the small dots, so it is drawn on top of
        // them.
        if (selectedView == null) {
            val layoutParams = LayoutParams(selectedDotSize, selectedDotSize)
            layoutParams.setMargins(0, (indicatorHeight - selectedDotSize) / 2, 0, 0)
            selectedView = ImageView(context)
            selectedView!!.layoutParams = layoutParams
            (selectedView as ImageView).setImageDrawable(selectedDrawable)
            addView(selectedView)
        }
        if (selectedView != null) {
            // Moves it with x rather than margins, so no relayout is needed: at progress 2 and 32
            // px spacing it sits 64 px from the left.
            selectedView!!.x = progress * spacing
        }
    }

    fun rebuildDots() {
        // Remove previous dots
        removeAllViews()

        // Position dots
        val leftMargin = (selectedDotSize - dotSize) / 2
        val topBottomMargin = (indicatorHeight - dotSize) / 2
        for (i in 0 until max) {
            val dotLayoutParams = LayoutParams(dotSize, dotSize)
            // Only the last dot gets a right margin, equal to the left inset, so the row is wide
            // enough for the large dot over the last step.
            dotLayoutParams.setMargins(
                (leftMargin + i * spacing).toInt(),
                topBottomMargin,
                if (i + 1 == max) leftMargin else 0, 0
            )
            val dot = ImageView(context)
            dot.layoutParams = dotLayoutParams
            dot.setImageDrawable(normalDrawable)
            addView(dot)
        }

        // Draw selected dot to progress
        selectedView = null
        moveSelectedDot(progress)
    }

    @Suppress("UNUSED")
    fun getProgress(): Int {
        return progress
    }

    /**
     * Every invalidate call tears down and re-adds all dots.
     */
    override fun invalidate() {
        super.invalidate()
        rebuildDots()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        val ss = state as ProgressSavedState?
        super.onRestoreInstanceState(ss!!.superState)
        progress = ss.progress
        max = ss.max
        rebuildDots()
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        if (superState != null) {
            val ss = ProgressSavedState(superState)
            ss.progress = progress
            ss.max = max
            return ss
        }
        return superState
    }

    @Suppress("UNUSED")
    fun setMax(max: Int) {
        this.max = max
        rebuildDots()
    }

    fun setProgress(progress: Int) {
        this.progress = progress
        rebuildDots()
    }

    /**
     * Unlike setProgress, keeps the existing dots and only repositions the large one.
     */
    fun setStep(progress: Int) {
        this.progress = progress
        moveSelectedDot(progress)
    }

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(
                attrs, RotateLayoutAttrs.progressIndicator, 0, 0
            )
            // Typed-array indices: 3 dot size, 4 large dot size, 0 normal colour, 1 selected
            // colour, 2 spacing.
            dotSize = a.getDimension(3, dotSize.toFloat()).roundToInt()
            selectedDotSize = a.getDimension(4, selectedDotSize.toFloat()).roundToInt()
            normalColor = a.getColor(0, Color.LTGRAY)
            selectedColor = a.getColor(1, Color.BLUE)
            spacing = a.getDimension(2, spacing)
            a.recycle()
        }

        // Preview dots
        if (this.isInEditMode) {
            progress = 1
            max = 4
        }

        // Fall back to a default height while the view has not been laid out
        indicatorHeight = if (height <= 0) DisplayUtils.dpToPx(48f, context).toInt() else height

        // Initialize shapeDrawable for normal color
        normalDrawable = ShapeDrawable(OvalShape())
        normalDrawable.paint.style = Paint.Style.FILL
        normalDrawable.paint.color = normalColor
        normalDrawable.paint.isAntiAlias = true
        normalDrawable.intrinsicHeight = dotSize
        normalDrawable.intrinsicWidth = dotSize

        // Initialize shapeDrawable for selected color
        selectedDrawable = ShapeDrawable(OvalShape())
        selectedDrawable.paint.style = Paint.Style.FILL
        selectedDrawable.paint.color = selectedColor
        selectedDrawable.paint.isAntiAlias = true
        selectedDrawable.intrinsicHeight = selectedDotSize
        selectedDrawable.intrinsicWidth = selectedDotSize
        // Runs last because rebuildDots needs both drawables; all small dots share normalDrawable.
        rebuildDots()
    }
}
