/*
 * Draws one vehicle axle as a group of child views: a frame, four wheels and two receiver labels,
 * all sized from one length, unit. The group is 11.666667 units wide and 4.3333335 units tall.
 * onMeasure picks unit from the available space unless a fixed size was given, and resize pushes a
 * new unit to every child. The Axle model in axleValue is copied into the children through the
 * axle, frameState and receiver text properties. applyDashStroke and resetToNormal switch the
 * children between a dashed outline look and their normal colours. Children are built in
 * initViews, which must run before any property that touches them.
 */
package com.evtato.technologies.vehicleui.views

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import kotlin.math.min

import com.evtato.technologies.tpmsdiag.HaldexLite.R

import unnamed.Axle
import unnamed.AxleClickListener
import unnamed.AxleViewAttrs
import unnamed.FrameListener
import unnamed.FrameState
import unnamed.FrameView
import unnamed.ProgressLabelView
import unnamed.ReceiverListener
import unnamed.WheelClickListener
import unnamed.WheelListener
import unnamed.WheelLongClickListener
import unnamed.WheelPosition

class AxleView : ViewGroup {

    lateinit var frameView: FrameView
    lateinit var wheelViews: Array<WheelView>
    lateinit var receiverTextView: ProgressLabelView
    lateinit var secondReceiverTextView: ProgressLabelView

    /**
     * Base length in pixels. Every child dimension and the suggested minimum size are multiples of
     * it.
     */
    var unit: Float = 0.toFloat()


    /**
     * When true, onMeasure ignores the specs and uses the size from unit. It is set only when the
     * unit attribute is present, or through resize.
     */
    private var fixedSize: Boolean = false

    /**
     * For example, unit 36 gives 6 pixels of padding around the wheels.
     */
    private val borderPadding: Float
        get() = unit / 6f

    var hasDashStroke: Boolean = false
        /**
         * Guards applyDashStroke and resetToNormal so that each acts only when the look actually
         * changes.
         */
        private set

    var axle: Axle
        get() = axleValue
        set(value) {
            axleValue = value
            // Expects the model to hold at least four wheels, matched to the wheel views by index.
            for (i in 0..3) {
                wheelViews[i].wheel = axleValue.wheels[i]
            }
            frameState = axleValue.frameState

            receiverText = axleValue.receiverText
            secondReceiverText = axleValue.secondReceiverText
        }

    var frameText: String?
        get() = frameView.text
        set(value) {
            frameView.text = value
            frameView.invalidate()
        }

    var frameState: FrameState
        get() = axleValue.frameState
        set(value) {
            axleValue.frameState = value
            frameView.setState(value)
            frameView.invalidate()
        }

    var receiverText: String?
        get() = receiverTextView.text
        set(value) {
            // Keeps the two labels' alignments consistent. With both texts set, the first label
            // uses 1 and the second uses 2; a label whose partner has no text uses 0. The partner
            // is laid out again only when its alignment really changes. For example, with both set
            // and then this one set to null, the second label moves to 0 while this label keeps 1,
            // because the second text is still present.
            if (value != null) {
                if (secondReceiverTextView.alignment != 2) {
                    secondReceiverTextView.alignment = 2
                    secondReceiverTextView.layoutText()
                    secondReceiverTextView.invalidate()
                }
            } else {
                if (secondReceiverTextView.alignment != 0) {
                    secondReceiverTextView.alignment = 0
                    secondReceiverTextView.layoutText()
                    secondReceiverTextView.invalidate()
                }
            }

            receiverTextView.text = value
            receiverTextView.alignment =
                if (secondReceiverText != null) 1 else 0
            receiverTextView.layoutText()
            receiverTextView.invalidate()


        }

    var secondReceiverText: String?
        get() = secondReceiverTextView.text
        set(value) {
            // Mirror of the receiverText setter with the roles swapped: this label takes 2 and the
            // first label takes 1 while both have text.
            if (value != null) {
                if (receiverTextView.alignment != 1) {
                    receiverTextView.alignment = 1
                    receiverTextView.layoutText()
                    receiverTextView.invalidate()
                }
            } else {
                if (receiverTextView.alignment != 0) {
                    receiverTextView.alignment = 0
                    receiverTextView.layoutText()
                    receiverTextView.invalidate()
                }
            }
            secondReceiverTextView.text = value
            secondReceiverTextView.alignment =
                if (receiverText != null) 2 else 0
            secondReceiverTextView.layoutText()
            secondReceiverTextView.invalidate()


        }
    private lateinit var axleValue: Axle

    var wheelListener: WheelListener? = null

    var frameListener: FrameListener? = null

    var receiverListener: ReceiverListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, axle: Axle, unit: Float) : super(context) {
        axleValue = axle
        initViews(unit)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val a =
            context.theme.obtainStyledAttributes(attrs, AxleViewAttrs.styleable, 0, 0)

        val vinCode: String
        val status: Int
        val receiverText: String?
        val axleIndex: Int
        val axleCount: Int
        val unit: Float

        try {
            fixedSize = a.hasValue(0)
            // The default is 12 density-independent pixels converted to pixels. At 480 dpi that is
            // 480 / 160 * 12 = 36.
            unit = a.getDimension(
                0,
                context.resources.displayMetrics.densityDpi / 160f * 12f
            )
            // Each character must match a WheelPosition code, or first throws. The wheel views
            // read indexes 0 to 3, so fewer than four characters fails later in initViews.
            vinCode = a.getString(5) ?: "0000"
            status = a.getInteger(2, 2)
            receiverText = a.getString(4)
            axleIndex = a.getInt(1, 1)
            axleCount = a.getInt(3, 1)
        } finally {
            a.recycle()
        }

        val wheels = ArrayList<WheelPosition>(vinCode.length)
        vinCode.forEachIndexed { _, c ->
            wheels.add(WheelPosition.entries.first { it.code == c })
        }

        // A status outside the enum's index range falls back to NO_FRAME. The attribute default of
        // 2 picks the third entry.
        val frameState = if (status >= 0 && status < FrameState.entries.size) FrameState.entries[status] else FrameState.NO_FRAME
        axleValue = Axle(axleCount, axleIndex, wheels, frameState, receiverText, null)

        initViews(unit)
    }

    fun initViews(unit: Float) {
        // Set before suggestedMinimumWidth and suggestedMinimumHeight are read, because both are
        // derived from unit.
        this.unit = unit

        // for alignment purposes:
        val center = Point(
            suggestedMinimumWidth / 2,
            suggestedMinimumHeight / 2
        )

        frameView = FrameView(
            context,
            suggestedMinimumWidth,
            suggestedMinimumHeight,
            this.unit.toInt(),
            axleValue.frameState
        )
        frameView.setOnClickListener(AxleClickListener(this, 0))
        // Added first, so it is drawn beneath the wheels and labels added after it.
        addView(frameView)

        val wheelViews = ArrayList<WheelView>()

        for (index in 0..3) {
            val wheelView = WheelView(
                context,
                axleValue.wheels[index],
                unit
            )

            wheelView.setOnClickListener(WheelClickListener(wheelView, this, index))
            wheelView.setOnLongClickListener(
                WheelLongClickListener(
                    wheelView,
                    this,
                    index
                )
            )

            addView(wheelView)
            wheelViews.add(wheelView)
        }

        this.wheelViews = wheelViews.toTypedArray()

        // Must run after wheelViews is filled, because it reads each view's wheelDimen.
        positionWheels()


        val receiverText = axleValue.receiverText
        val secondReceiverText = axleValue.secondReceiverText
        // Each label's starting alignment follows the same rule as the text setters: 1 or 2 only
        // when the other label has text.
        var alignment = if (secondReceiverText == null) {
            0
        } else {
            1
        }

        receiverTextView = ProgressLabelView(context, center, this.unit.toInt(), receiverText, alignment)
        receiverTextView.setOnClickListener(AxleClickListener(this, 1))
        addView(receiverTextView)

        alignment = if (receiverText == null) {
            0
        } else {
            2
        }
        secondReceiverTextView =
            ProgressLabelView(context, center, this.unit.toInt(), secondReceiverText, alignment)
        secondReceiverTextView.setOnClickListener(AxleClickListener(this, 2))
        addView(secondReceiverTextView)
    }

    fun resetToNormal() {
        if (hasDashStroke) {
            hasDashStroke = false
            wheelViews.forEach {
                it.setDashStrokeRes(R.color.transparent)
                // The wheel's code value modulo 4 selects the model wheel whose state is restored,
                // replacing the transparent fill set by applyDashStroke.
                it.setWheelState(axleValue.wheels[it.wheel.code.value % 4].state)
            }

            if (receiverTextView.visibility != View.GONE) {
                receiverTextView.setStrokeRes(R.color.md_grey_600)
                receiverTextView.setColorRes(R.color.receiver_text_surface)
            }
            if (secondReceiverTextView.visibility != View.GONE) {
                secondReceiverTextView.setStrokeRes(R.color.md_grey_600)
                secondReceiverTextView.setColorRes(R.color.receiver_text_surface)
            }

            frameView.setImageResource(R.color.frame_state_normal)

        }
    }

    fun applyDashStroke(axleCount: Int, isRear: Boolean) {
        if (!hasDashStroke) {
            hasDashStroke = true
            wheelViews.forEach {
                it.setColorRes(R.color.transparent)
                it.setDashStrokeRes(R.color.md_grey_600)
            }

            if (receiverTextView.visibility != View.GONE) {
                receiverTextView.setDashStroke(2, R.color.md_grey_600)
                receiverTextView.setColorRes(R.color.background)
            }
            if (secondReceiverTextView.visibility != View.GONE) {
                secondReceiverTextView.setDashStroke(2, R.color.md_grey_600)
                secondReceiverTextView.setColorRes(R.color.background)
            }

            // Chooses the frame outline from the axle's position. For a non-rear call with
            // axleCount 3, index 0 gets side, 1 gets side and 2 gets bottom. With axleCount 2,
            // index 1 gets bottom, because the index-1 branch skips the last axle.
            // The single-axle test reads the model's axle count, while the last-axle test
            // uses the parameter.
            if (isRear && axleValue.axleIndex == 0) {
                frameView.setImageResource(R.drawable.shape_dash_stroke_top)
            } else if (axleValue.axleIndex == 0 && axleValue.axleCount == 1) {
                frameView.setImageResource(R.drawable.shape_dash_stroke_bottom)
            } else if (axleValue.axleIndex == 0) {
                frameView.setImageResource(R.drawable.shape_dash_stroke_side)
            } else if (axleValue.axleIndex == 1 && axleValue.axleIndex != axleCount - 1) {
                frameView.setImageResource(R.drawable.shape_dash_stroke_side)
            } else if (axleValue.axleIndex == axleCount - 1) {
                frameView.setImageResource(R.drawable.shape_dash_stroke_bottom)
            }  else {
                frameView.setImageResource(R.drawable.shape_dash_stroke_side)
            }
        }
    }

    /**
     * Reuses the existing children instead of creating new ones. The centre is recomputed from the
     * suggested size for the new unit.
     */
    fun resize(unit: Float, fixedSize: Boolean) {
        this.fixedSize = fixedSize
        this.unit = unit

        // for alignment purposes:
        val center = Point(
            suggestedMinimumWidth / 2,
            suggestedMinimumHeight / 2
        )

        receiverTextView.updateSize(center, this.unit.toInt())
        secondReceiverTextView.updateSize(center, this.unit.toInt())

        frameView.updateSize(suggestedMinimumWidth, suggestedMinimumHeight, this.unit.toInt())


        for (wheelView in wheelViews) {
            wheelView.setDimensionUnit(this.unit)
        }
        positionWheels()
        // In frame states that show receivers, visible labels get the dashed stroke again after
        // resizing.
        if (axleValue.frameState.showsReceivers) {
            if (receiverTextView.visibility != View.GONE) {
                receiverTextView.setDashStroke(2, R.color.md_grey_600)
            }
            if (secondReceiverTextView.visibility != View.GONE) {
                secondReceiverTextView.setDashStroke(2, R.color.md_grey_600)
            }
        }
    }

    fun positionWheels() {
        for ((index, wheelView) in wheelViews.withIndex()) {
            // set the wheel's center
            var centerX = wheelView.wheelDimen.x * 0.5f + wheelView.wheelDimen.x * index
            if (index > 1) {
                centerX += 3 * borderPadding + 3 * unit
            } else {
                centerX += 1 * borderPadding
            }

            val centerY = 0.5f * wheelView.wheelDimen.y + borderPadding
            wheelView.center.set(centerX.toInt(), centerY.toInt())
        }
    }

    val activeWheelViews: ArrayList<WheelView>
        get() {
            // Builds a new list on each read, holding the wheel views whose wheel state reports
            // selected, in wheel order.
            val activeWheelViews = ArrayList<WheelView>()
            for (wheelView in wheelViews) {
                if (wheelView.wheel.state.isSelected()) {
                    activeWheelViews.add(wheelView)
                }
            }
            return activeWheelViews
        }

    override fun getSuggestedMinimumHeight(): Int {
        return (unit * 4.3333335f).toInt()
    }

    override fun getSuggestedMinimumWidth(): Int {
        return (unit * 11.666667f).toInt()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (fixedSize) {
            setMeasuredDimension(suggestedMinimumWidth, suggestedMinimumHeight)
        } else {
            // Takes the largest whole unit that fits both dimensions, rounded down to a multiple
            // of 3. For 1080 x 600 the two candidates are 92.57 and 138.46; the smaller gives 92,
            // rounded down to 90, for a measured size of 1050 x 390. A spec size of 0 gives unit 0
            // and a size of 0.
            val newUnit = ((min(
                MeasureSpec.getSize(widthMeasureSpec) / 11.666667f,
                MeasureSpec.getSize(heightMeasureSpec) / 4.3333335f
            )).toInt() / 3) * 3

            // Calls resize only when the integer unit changes, so children are not resized on
            // every measure pass.
            if (unit.toInt() != newUnit) {
                resize(newUnit.toFloat(), false)
            }
            setMeasuredDimension(
                (11.666667f * newUnit).toInt(),
                (newUnit * 4.3333335f).toInt()
            )
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        // Children are not given bounds with layout() here. Each child places its own content from
        // the centre and unit it received earlier.
        for (wheelView in wheelViews) {
            wheelView.updateLayout()
        }
        frameView.layoutContent()
        receiverTextView.layoutText()
        secondReceiverTextView.layoutText()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Enabled and clickable flags are passed down so the children's own click listeners follow
        // the group's state.
        for (wheelView in wheelViews) {
            wheelView.isEnabled = enabled
        }
        frameView.isEnabled = enabled
        receiverTextView.isEnabled = enabled
        secondReceiverTextView.isEnabled = enabled
    }

    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        for (wheelView in wheelViews) {
            wheelView.isClickable = clickable
        }
        frameView.isClickable = clickable
        receiverTextView.isClickable = clickable
        secondReceiverTextView.isClickable = clickable
    }

    fun setFrameTextColor(colorRes: Int) {
        frameView.setTextColorRes(colorRes)
    }

    companion object {
        private const val DEFAULT_STATE = 0
    }

}
