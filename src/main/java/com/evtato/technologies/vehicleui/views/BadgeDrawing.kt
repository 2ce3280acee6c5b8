/*
 * Drawing helpers of the vehicle views: pixel rounding, the dashed outline of a text badge, and
 * the frame state of an axle view set in one call.
 */
package com.evtato.technologies.vehicleui.views

import unnamed.FrameState
import unnamed.TextBadgeView

/**
 * Rounds half up to a whole pixel.
 */
fun roundPixel(value: Float): Int = TextBadgeView.roundToPixel(value)

/**
 * Outlines the badge with a dashed stroke of the given width and colour resource.
 */
fun TextBadgeView.setDashStroke(width: Int, colorRes: Int) = setStrokeColor(width, colorRes)

fun TextBadgeView.setDashedStroke(width: Int, colorRes: Int) = setStrokeColor(width, colorRes)

fun AxleView.setFrameState(state: FrameState) {
    frameState = state
}
