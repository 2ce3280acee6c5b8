/*
 * Shows its first child turned by a whole-degree angle. onMeasure sizes this layout to hold the
 * turned child, and onLayout centres the child at its unturned size and rebuilds the rotation
 * matrix. dispatchDraw turns the canvas, and dispatchTouchEvent maps touches back into the child's
 * frame with that matrix. Changing angle marks the layout dirty and asks for a new measure, layout
 * and draw. The matrix is only rebuilt during layout, so touch mapping follows the angle of the
 * last layout pass.
 */
package com.evtato.technologies.ui.views.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin

import unnamed.RotateLayoutAttrs

class RotateLayout(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {

    /**
     * Makes the first onLayout build the matrix. The angle setter sets it again, so a new angle is
     * picked up even when the size stays the same.
     */
    private var layoutDirty = true

    var angle = 0
        set(value) {
            if (field != value) {
                field = value
                layoutDirty = true
                requestLayout()
                invalidate()
            }
        }

    val view: View? get() = getChildAt(0)

    private val matrix = Matrix()
    private val roundedBounds = Rect()
    private val layoutBounds = RectF()
    private val rotatedBounds = RectF()

    private val touchPoint = floatArrayOf(0f, 0f)
    private val mappedPoint = floatArrayOf(0f, 0f)

    init {
        context.obtainStyledAttributes(attrs, RotateLayoutAttrs.attrs).apply {
            // Goes through the setter. A value of 0 leaves the field unchanged and relies on
            // layoutDirty already being true.
            angle = getInt(0, 0)
            recycle()
        }
        setWillNotDraw(false)
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        // Turns by the negative angle around the centre. The touch matrix turns by the positive
        // angle, which is the inverse, so a tap reaches the same child point that was drawn under
        // it.
        canvas.rotate(-angle.toFloat(), width / 2f, height / 2f)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        touchPoint[0] = event.x
        touchPoint[1] = event.y

        matrix.mapPoints(mappedPoint, touchPoint)
        event.setLocation(mappedPoint[0], mappedPoint[1])
        val result = super.dispatchTouchEvent(event)
        // Restores the original coordinates so the caller and any later handling see the unmapped
        // event.
        event.setLocation(touchPoint[0], touchPoint[1])

        return result
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = r - l
        val height = b - t

        // The matrix is rebuilt only on a new angle or a size change, using the centre of this
        // layout's own bounds.
        if (layoutDirty || changed) {
            layoutBounds.set(0f, 0f, width.toFloat(), height.toFloat())
            matrix.setRotate(angle.toFloat(), layoutBounds.centerX(), layoutBounds.centerY())
            matrix.mapRect(rotatedBounds, layoutBounds)
            rotatedBounds.round(roundedBounds)
            layoutDirty = false
        }

        view?.let { child ->
            val left = (width - child.measuredWidth) / 2
            val top = (height - child.measuredHeight) / 2
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        view?.let { child ->
            if (Math.abs(angle % 180) == 90) {
                // quarter turn: width and height swap
                measureChild(child, heightMeasureSpec, widthMeasureSpec)
                setMeasuredDimension(
                    resolveSize(child.measuredHeight, widthMeasureSpec),
                    resolveSize(child.measuredWidth, heightMeasureSpec)
                )
            } else if (Math.abs(angle % 180) == 0) {
                // no turn or a half turn: sizes stay
                measureChild(child, widthMeasureSpec, heightMeasureSpec)
                setMeasuredDimension(
                    resolveSize(child.measuredWidth, widthMeasureSpec),
                    resolveSize(child.measuredHeight, heightMeasureSpec)
                )
            } else {
                // For other angles the child is measured without limits, and the layout takes the
                // turned bounding box. For example, a 100x50 child at 45 degrees gives ceil(70.71
                // + 35.36) = 107 for both width and height.
                val widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                val heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                measureChild(child, widthSpec, heightSpec)
                val absCos = abs(cos(angle * Math.PI / 180))
                val absSin = abs(sin(angle * Math.PI / 180))

                val newWidth = ceil(child.measuredWidth * absCos + child.measuredHeight * absSin).toInt()
                val newHeight = ceil(child.measuredWidth * absSin + child.measuredHeight * absCos).toInt()
                setMeasuredDimension(
                    resolveSize(newWidth, widthMeasureSpec),
                    resolveSize(newHeight, heightMeasureSpec)
                )
            }
        } ?: super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
