/*
 * Draws one vehicle wheel as a badge whose drawable, colors, strokes and size depend on the
 * wheel's WheelPosition state. Four size points (wheel, axle bar, spare and wide wheel) scale from
 * a pixel dimension unit. They are computed lazily on first use and later overwritten in place by
 * setDimensionUnit. Assigning wheel or calling setWheelState picks the drawable for the state and
 * colors it. The color and stroke setters then edit layers of that drawable, so they act on
 * whichever drawable the current state has set.
 */
package com.evtato.technologies.vehicleui.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import com.evtato.technologies.tpmsdiag.HaldexLite.R
import unnamed.Styleables
import unnamed.TextBadgeView
import unnamed.Wheel
import unnamed.WheelPosition
import unnamed.statusColorRes

@SuppressLint("ViewConstructor")
open class WheelView : TextBadgeView {
    private var dimensionUnit = 0f
    /**
     * Color resource for the outline; applyDimensionUnit resets it to transparent, and states 2, 3
     * and 5 reapply it after each drawable change.
     */
    private var strokeRes = 0
    private var strokeWidth = 0
    /**
     * Lazy, so the first read uses whatever dimensionUnit is by then; with a unit of 12 the wheel
     * is 24 by 48 before roundPixel, the axle bar 24 by 6, the spare 24 by 24 and the wide wheel
     * 48 by 48.
     */
    val wheelDimen: Point by lazy { Point(roundPixel(dimensionUnit * 2), roundPixel(dimensionUnit * 4)) }
    val axleDimen: Point by lazy { Point(roundPixel(dimensionUnit * 2), roundPixel(dimensionUnit / 2)) }
    val spareDimen: Point by lazy { Point(roundPixel(dimensionUnit * 2), roundPixel(dimensionUnit * 2)) }
    val fatWheelDimen: Point by lazy { Point(roundPixel(dimensionUnit * 4), roundPixel(dimensionUnit * 4)) }
    private var _wheel: Wheel
    var wheel: Wheel
        get() = _wheel
        set(value) {
            // Stored first because setWheelState and updateLayout read the state through _wheel.
            _wheel = value
            setWheelState(value.state)
            updateLayout()
            invalidate()
        }
    val state: WheelPosition
        get() = _wheel.state

    final override fun toString(): String {
        return "WheelView(dimensionUnit=$dimensionUnit, wheel=$wheel)"
    }

    /**
     * Attr Initialization
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Placeholder wheel so that applyDimensionUnit has a state to read.
        _wheel = Wheel(0, "", WheelPosition.VISIBLE)
        val array = context.theme.obtainStyledAttributes(attrs, Styleables.wheelViewAttrs, 0, 0)
        val dimensionUnit: Float
        try {
            dimensionUnit = array.getDimension(0, context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * 12f)
        } finally {
            array.recycle()
        }
        applyDimensionUnit(dimensionUnit)

        // Runs after applyDimensionUnit so wheelDimen is computed from the attribute's unit.
        getCenter().set(wheelDimen.x / 2, wheelDimen.y / 2)
    }

    /**
     * Initializing By giving pixelDimension
     */
    constructor(context: Context, wheel: Wheel, dimensionUnit: Float) : super(context, null) {
        // Set before applyDimensionUnit, which redraws for this wheel's state.
        _wheel = wheel
        applyDimensionUnit(dimensionUnit)
    }

    fun findGradientLayer(id: Int): GradientDrawable? {
        val gradientDrawable = (drawable as? LayerDrawable)?.findDrawableByLayerId(id) as? GradientDrawable

        // mutate gives this drawable its own state, so color changes do not spread to other
        // drawables loaded from the same resource.
        gradientDrawable?.mutate()

        return gradientDrawable
    }

    private fun applyDimensionUnit(dimensionUnit: Float) {
        this.dimensionUnit = dimensionUnit

        setTextSize(this.dimensionUnit)
        strokeRes = R.color.transparent
        // Integer stroke of one sixth of a unit: 12 gives 2, and anything under 6 gives 0.
        strokeWidth = (this.dimensionUnit / SCALE).toInt()
        // Reapplies the current state's drawable and colors with the new text size and stroke
        // width.
        setWheelState(state)
        setTextColorRes(R.color.wheel_text_default_color)
    }

    /**
     * Updating Different frame layout according to Wheel State
     */
    fun updateLayout() {
        // Branches follow the ordinals of WheelPosition
        when (state.ordinal) {
            0 -> layoutWithOffset(0, 0, Point(0, 0))

            1 -> {
                // Centers the thin axle bar within the wheel height: a unit of 12 gives (48 - 6) /
                // 2 = 21.
                val padding = (wheelDimen.y - axleDimen.y) / 2
                layoutWithPadding(padding, padding, axleDimen)
            }

            2, 5 -> layoutCentered(wheelDimen)

            3 -> {
                layoutCentered(wheelDimen)
                // Even positions shift half a wheel width one way and odd positions the other way:
                // at a unit of 12 that is +12 or -12.
                layoutWithOffset((if ((wheel.position % 2) == 0) 1 * wheelDimen.x else -1 * wheelDimen.x) / 2, 0, fatWheelDimen)
            }

            4, 6 -> layoutWithOffset(dimensionUnit.toInt(), dimensionUnit.toInt(), spareDimen)

            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun setDimensionUnit(dimensionInPixel: Float) {
        // Mutates the existing points; the layout itself is not redone here.
        wheelDimen.x = roundPixel(dimensionInPixel * 2)
        wheelDimen.y = roundPixel(dimensionInPixel * 4)

        axleDimen.x = roundPixel(dimensionInPixel * 2)
        axleDimen.y = roundPixel(dimensionInPixel / 2)

        fatWheelDimen.x = roundPixel(dimensionInPixel * 4)
        fatWheelDimen.y = roundPixel(dimensionInPixel * 4)

        spareDimen.x = roundPixel(dimensionInPixel * 2)
        spareDimen.y = roundPixel(dimensionInPixel * 2)

        applyDimensionUnit(dimensionInPixel)
    }

    override fun setColorRes(colorRes: Int) {
        val colorInt = context.getColor(colorRes)
        // Branches follow the ordinals of WheelPosition
        when (state.ordinal) {
            // Front-style drawable: the center layer is filled with the color behind a transparent
            // stroke one unit wide, and the circle layer gets a solid stroke.
            4 -> {
                findGradientLayer(R.id.center)?.run {
                    setStroke(dimensionUnit.toInt(), context.getColor(R.color.transparent))
                    setColor(colorInt)
                }

                findGradientLayer(R.id.circle)?.run {
                    setStroke(strokeWidth, colorInt)
                }
            }

            // The center is fully transparent and only the circle shows the color, dashed with
            // dash and gap both equal to strokeWidth.
            6 -> {
                findGradientLayer(R.id.center)?.run {
                    val transparent=context.getColor(R.color.transparent)
                    setStroke(dimensionUnit.toInt(), transparent)
                    setColor(transparent)
                }

                findGradientLayer(R.id.circle)?.run {
                    setStroke(strokeWidth, colorInt, strokeWidth.toFloat(), strokeWidth.toFloat())
                }
            }

            else -> super.setColorRes(colorRes)
        }
    }

    fun setDashStrokeRes(dashStrokeRes: Int) {
        strokeRes = dashStrokeRes

        // The resource is stored even when the layer lookup finds nothing.
        when (state.ordinal) {
            4 -> {
                findGradientLayer(R.id.circle)?.run {
                    setStroke(strokeWidth, context.getColor(dashStrokeRes), strokeWidth.toFloat(), strokeWidth.toFloat())
                }
            }

            6 -> {
                findGradientLayer(R.id.circle)?.run {
                    setStroke(strokeWidth, context.getColor(dashStrokeRes), strokeWidth.toFloat(), strokeWidth.toFloat())
                }
            }
            else -> setDashedStroke(strokeWidth, strokeRes)
        }
    }

    fun setStatus(status: Int) {
        // Writes the status into the Wheel and recolors from it, without the grey that
        // setWheelState uses for VISIBLE_INACTIVE.
        wheel.status = status
        setColorRes(statusColorRes(status))
    }

    fun setStrokeRes(strokeRes: Int) {
        this.strokeRes = strokeRes

        // State 4 gets a solid circle stroke and state 6 a dashed one; other states stroke the
        // background only when it is a GradientDrawable.
        when (state.ordinal) {
            4 -> {
                findGradientLayer(R.id.circle)?.run {
                    setStroke(strokeWidth, context.getColor(this@WheelView.strokeRes))
                }
            }

            6 -> {
                findGradientLayer(R.id.circle)?.run {
                    setStroke(strokeWidth, context.getColor(this@WheelView.strokeRes), strokeWidth.toFloat(), strokeWidth.toFloat())
                }
            }
            else -> {
                val strokeColor = context.getColor(this@WheelView.strokeRes)

                (background as? GradientDrawable)?.run {
                    setStroke(strokeWidth, strokeColor)
                }
            }
        }
    }

    open fun setWheelState(state: WheelPosition) {
        // Writes into the Wheel object itself, so anything holding the same Wheel sees the new
        // state.
        _wheel.state = state

        // Branches follow the ordinals of WheelPosition
        when (state.ordinal) {

            0 -> visibility = View.GONE

            1 -> {
                visibility = View.VISIBLE

                // The image is set before the colors because setColorRes edits layers of the
                // current drawable.
                setImageResource(R.drawable.shape_frame_grey)
                setColorRes(R.color.frame_state_normal)
            }

            2, 3, 5 -> {
                visibility = View.VISIBLE

                // An empty label keeps whatever text was shown before.
                if (wheel.label.isNotEmpty()) text = wheel.label
                setImageResource(R.drawable.shape_wheel)
                if (wheel.state != WheelPosition.VISIBLE_INACTIVE) {
                    setColorRes(statusColorRes(wheel.status))
                } else {
                    setColorRes(R.color.md_grey_700)
                }
                // Reapplies the stored stroke resource to the newly set image.
                setDashStrokeRes(strokeRes)
            }

            4, 6 -> {
                visibility = View.VISIBLE

                if (wheel.label.isNotEmpty()) text = wheel.label
                setImageResource(R.drawable.layer_list_wheel_front)
                setColorRes(statusColorRes(wheel.status))
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    companion object {
        private const val SCALE = 6
    }
}
