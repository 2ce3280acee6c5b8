/*
 * Combines a CircularProgressBar ring with a value label and a unit label below it in one
 * fixed-size square. The ring size is picked once at construction from one of three diameter
 * dimensions, and measuring and layout always use that diameter whatever the parent offers. Ring
 * setters forward to the progress bar, while label setters set the text, remeasure and reposition
 * the label at once.
 */
package com.evtato.technologies.ui.views.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evtato.technologies.tpmsdiag.HaldexLite.R
import unnamed.RotateLayoutAttrs

class CircularChart(kontext: Context, attrs: AttributeSet?) : ViewGroup(kontext, attrs) {
    private val diameter: Float
    private val progressBar: CircularProgressBar

    private val unitView: TextView
    private val valueView: TextView

    /**
     * Only v's edit-mode flag is read; the software layer is always set on this chart.
     */
    private fun setLayerToSW(v: View) {
        if (!v.isInEditMode) {
            setLayerType(LAYER_TYPE_SOFTWARE, null)
        }
    }

    fun positionUnit() {
        val left = (width - unitView.measuredWidth) / 2
        val top = (height - valueView.measuredHeight - unitView.measuredHeight) / 2 + valueView.measuredHeight
        unitView.layout(
            left,
            top,
            left + unitView.measuredWidth,
            top + unitView.measuredHeight
        )
    }

    fun positionValue() {
        val left = (width - valueView.measuredWidth) / 2
        // Centres the value and unit pair vertically: with height 200, a value 60 high and a unit
        // 30 high, the value's top is (200 - 60 - 30) / 2 = 55.
        val top = (height - valueView.measuredHeight - unitView.measuredHeight) / 2
        valueView.layout(
            left,
            top,
            left + valueView.measuredWidth,
            top + valueView.measuredHeight
        )
    }

    @Suppress("UNUSED")
    override fun getSuggestedMinimumHeight(): Int {
        return diameter.toInt()
    }

    @Suppress("UNUSED")
    override fun getSuggestedMinimumWidth(): Int {
        return diameter.toInt()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // measure(final, final) passes raw sizes with no mode bits, which MeasureSpec reads as
        // UNSPECIFIED, so the ring's getDefaultSize returns its suggested minimum; setting the
        // minimums first makes that at least the diameter and so sizes the ring's arc rectangle.
        val final = diameter.toInt()
        progressBar.minimumWidth = final
        progressBar.minimumHeight = final
        progressBar.measure(final, final)
        progressBar.layout(0, 0, final, final)
        positionValue()
        positionUnit()
    }

    @Suppress("UNUSED")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores both specs and reports the diameter as width and height.
        setMeasuredDimension(suggestedMinimumWidth, suggestedMinimumHeight)
    }

    fun setMax(max: Float) {
        progressBar.max = max
    }

    fun setProgressColor(color: Int) {
        progressBar.progressColor = color
    }

    fun setProgressWithAnimation(progress: Float) {
        CircularProgressBar.animateProgress(progressBar, progress)
    }

    fun setUnit(unit: String?) {
        unitView.text = unit
        // A spec of 0 is UNSPECIFIED, so the label measures to its natural text size before being
        // recentred.
        unitView.measure(0, 0)
        positionUnit()
    }

    fun setValue(value: String?) {
        valueView.text = value
        valueView.measure(0, 0)
        positionValue()
    }

    fun setValueTextSize(size: Float) {
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
        valueView.measure(0, 0)
        positionValue()
    }

    init {
        progressBar = CircularProgressBar(kontext, attrs)
        valueView = TextView(kontext)
        unitView = TextView(kontext)

        var unit_string: String? = null
        var value_string: String? = null
        val a = context.theme.obtainStyledAttributes(
            attrs, RotateLayoutAttrs.circularChart, 0, 0
        )
        // Attribute index 0 picks the diameter: 0 normal, 1 small, 2 maxi, anything else small;
        // the finally block recycles the typed array even if a lookup throws.
        diameter = try {
            // Setup data
            value_string = a.getString(2)
            unit_string = a.getString(1)

            when (a.getInt(0, 0)) {
                0 -> {
                    resources.getDimension(R.dimen.pressure_chart_diameter)
                }

                1 -> {
                    resources.getDimension(R.dimen.pressure_chart_diameter_small)
                }

                2 -> {
                    resources.getDimension(R.dimen.pressure_chart_diameter_maxi)
                }

                else ->  {
                    resources.getDimension(R.dimen.pressure_chart_diameter_small)
                }
            }
        } finally {
            a.recycle()
        }

        // Setup view
        if (this.isInEditMode) {
            // Edit-mode previews get placeholder text when the attributes leave the labels empty.
            if (value_string.isNullOrEmpty()) {
                value_string = "1400"
            }
            if (unit_string.isNullOrEmpty()) {
                unit_string = "kPa"
            }
        }
        setLayerToSW(this)
        addView(progressBar)
        unitView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.text_size_value_unit)
        )
        addView(unitView)
        valueView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.text_size_display)
        )
        addView(valueView)
        // Texts are set after the views are added and sized, so each setter can measure and
        // position its label.
        setValue(value_string)
        setUnit(unit_string)
    }
}
