/*
 * Pressure gauge of the high-pressure dialog: a progress ring whose arc is the nominal pressure,
 * with a tick at the warning, alert and high-warning pressures, each the nominal pressure times
 * its rate. The high-warning tick is drawn only while high warnings are enabled and the rate is
 * not the one that switches them off.
 */
package com.evtato.technologies.tpmsdiag.views.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import com.evtato.technologies.tpmsdiag.HaldexLite.R
import com.evtato.technologies.ui.views.widgets.CircularProgressBar

class PressureHighProgressBar(context: Context?, attrs: AttributeSet?) : CircularProgressBar(context, attrs) {

    private var warningRateValue = 0f
    private var alertRateValue = 0f
    private var highWarningRateValue = 0f
    private var highWarningInactiveRate = Float.NaN
    private var highWarningEnabled = false

    private val tickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.BUTT
    }

    fun setProgress(pressure: Int) {
        setProgress(pressure.toFloat())
    }

    fun setWarningRate(rate: Float) {
        warningRateValue = rate
        invalidate()
    }

    fun setAlertRate(rate: Float) {
        alertRateValue = rate
        invalidate()
    }

    fun setHighWarningRate(rate: Float) {
        highWarningRateValue = rate
        invalidate()
    }

    /**
     * The high-warning rate that means high warnings are off.
     */
    fun setHighWarningInactive(rate: Float) {
        highWarningInactiveRate = rate
        invalidate()
    }

    fun setEnableHighWarning(enabled: Boolean) {
        highWarningEnabled = enabled
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        tickPaint.strokeWidth = progressBarWidth * 1.5f
        drawTick(canvas, warningRateValue, R.color.secondary)
        drawTick(canvas, alertRateValue, R.color.error)
        if (highWarningEnabled && highWarningRateValue != highWarningInactiveRate) {
            drawTick(canvas, highWarningRateValue, R.color.error)
        }
    }

    private fun drawTick(canvas: Canvas, rate: Float, colorRes: Int) {
        if (rate <= 0f || max <= 0f) return
        tickPaint.color = context.getColor(colorRes)
        // Angles follow the progress arc, which starts at the bottom (90 degrees) and runs
        // clockwise; a tick is 2 degrees wide and centred on its pressure.
        val angle = (getProgress() * rate * 360f / max).coerceAtMost(360f)
        canvas.drawArc(rectF, 90f + angle - 1f, 2f, false, tickPaint)
    }
}
