/*
 * Colour of a wheel for the status of its sensor: 0 not received, 1 valid, 2 warning, 3 alert;
 * any other status shows as not received.
 */
package unnamed

import com.evtato.technologies.tpmsdiag.HaldexLite.R

const val WHEEL_STATUS_NOT_RECEIVED = 0
const val WHEEL_STATUS_VALID = 1
const val WHEEL_STATUS_WARNING = 2
const val WHEEL_STATUS_ALERT = 3

fun statusColorRes(status: Int): Int = when (status) {
    WHEEL_STATUS_VALID -> R.color.wheel_status_valid
    WHEEL_STATUS_WARNING -> R.color.wheel_status_warning
    WHEEL_STATUS_ALERT -> R.color.wheel_status_alert
    else -> R.color.wheel_state_not_received
}
