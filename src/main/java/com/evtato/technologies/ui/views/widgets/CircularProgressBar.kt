/*
 * Draws a ring: a full background circle plus a progress arc whose sweep is progress / max of 360
 * degrees, both stroked at the same width. onMeasure forces a square and derives the arc rectangle
 * from the stroke width, so a stroke change must request a new layout. Progress goes through
 * setProgress, which clamps and redraws, and animateProgress drives that setter through
 * ObjectAnimator.
 */
package com.evtato.technologies.ui.views.widgets

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.evtato.technologies.tpmsdiag.HaldexLite.R
import androidx.annotation.Keep as AnimatedProperty
import unnamed.RotateLayoutAttrs
import kotlin.math.min

open class CircularProgressBar(kontext: Context?, attrs: AttributeSet?) :
    View(kontext, attrs) {
    var mProgressColor = Color.BLUE
    var mBackgroundColor = Color.GRAY

    // Rect to draw circle
    val rectF = RectF()

    // Default background for full progress bar
    val backgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    // Color progress for progress bar
    val progressPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Changing max does not redraw by itself; the new ratio shows on the next draw.
     */
    var max = 100f
    var mStrokeWidth = resources.getDimension(R.dimen.default_stroke_width)
    private var mProgress = 0f

    var progressColor: Int
        get() = mProgressColor
        set(progressColor) {
            mProgressColor = progressColor
            progressPaint.color = progressColor
            invalidate()
        }

    /**
     * @return progress bar width
     */
    var progressBarWidth: Float
        get() = mStrokeWidth
        set(strokeWidth) {
            // Both a redraw and a remeasure follow, since onMeasure insets the arc rectangle by
            // half this width.
            mStrokeWidth = strokeWidth

            // Repaint
            progressPaint.strokeWidth = strokeWidth
            backgroundPaint.strokeWidth = strokeWidth

            // Recompute view
            requestLayout()
            invalidate()
        }

    /**
     * Sweep in degrees: progress 25 with max 100 gives 25 * 360 / 100 = 90.
     */
    fun getAngle(): Float {
        return mProgress * 360 / max
    }

    fun getBackgroundColor(): Int {
        return mBackgroundColor
    }

    fun drawArc(canvas: Canvas, sweepAngle: Float, paint: Paint) {
        // Android measures angles clockwise from three o'clock, so 90 starts the arc at the bottom
        // and the sweep runs clockwise.
        canvas.drawArc(rectF, 90f, sweepAngle, false, paint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawOval(rectF, backgroundPaint)
        drawArc(canvas, getAngle(), progressPaint)
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = getDefaultSize(
            suggestedMinimumHeight,
            heightMeasureSpec
        )
        val width = getDefaultSize(
            suggestedMinimumWidth,
            widthMeasureSpec
        )
        val min = min(width, height)

        // Set a square view
        setMeasuredDimension(min, min)
        val diameter = min
        val margin = 0

        // Compensating because stroke draw outside the canvas
        val strokeCompensation = progressBarWidth
        // Insets the rectangle by half the stroke because a stroke is centred on its path: with
        // side 200 and stroke 10 the rectangle is 5, 5, 195, 195.
        rectF[margin + strokeCompensation / 2, margin + strokeCompensation / 2, diameter - strokeCompensation / 2] =
            diameter - strokeCompensation / 2
    }

    override fun setBackgroundColor(backgroundColor: Int) {
        mBackgroundColor = backgroundColor

        // Repaint
        backgroundPaint.color = backgroundColor
        invalidate()
    }

    @AnimatedProperty
    fun getProgress(): Float {
        return mProgress
    }

    @AnimatedProperty
    fun setProgress(progress: Float) {
        // Values above max are cut to max; negative values pass through unchanged.
        mProgress = if (progress <= max) progress else max
        invalidate()
    }

    fun setProgressWithAnimation(progress: Float) {
        animateProgress(this, progress)
    }

    companion object {
        @JvmStatic
        fun animateProgress(progressBar: CircularProgressBar, progress: Float) {
            // With a single target value the animator reads the start from getProgress, then calls
            // setProgress each frame over 500 ms on a decelerating curve.
            val objectAnimator = ObjectAnimator.ofFloat(progressBar, "progress", progress)
            objectAnimator.duration = 500
            objectAnimator.interpolator = DecelerateInterpolator()
            objectAnimator.start()
        }
    }

    init {
        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(
                attrs, RotateLayoutAttrs.circularProgressBar, 0, 0
            )
            // Typed-array indices: 1 progress, 3 stroke width, 2 progress colour, 0 background
            // colour; each falls back to the current field value.
            mProgress = a.getFloat(1, mProgress)
            mStrokeWidth = a.getDimension(3, mStrokeWidth)
            mProgressColor = a.getInt(2, mProgressColor)
            mBackgroundColor = a.getInt(0, mBackgroundColor)
            a.recycle()
        }
        backgroundPaint.color = mBackgroundColor
        // Both paints stroke rather than fill, so drawOval in onDraw gives a ring, not a disc.
        backgroundPaint.style = Paint.Style.STROKE
        backgroundPaint.strokeWidth = mStrokeWidth
        progressPaint.color = mProgressColor
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth = mStrokeWidth
    }
}
