/*
 * Receives the "goToSensorInformation" result sent when a wheel is picked on the vehicle page,
 * and centres that wheel's row in the wheel list.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

class SensorInformationListener(private val fragment: TpmsListPagerFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val position = result.getInt(KEY_POSITION, -1)
        if (position >= 0) {
            fragment.centerItemAt(position)
        }
    }

    companion object {
        const val REQUEST_KEY = "goToSensorInformation"
        const val KEY_POSITION = "position"
    }
}
