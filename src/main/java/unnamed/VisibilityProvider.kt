/*
 * Reads the starting visibility of one of the ping screen's controls from the fragment's
 * arguments, chosen by kind: 0 the change-id button, 1 the fill-id button, 2 the first and last
 * buttons. A missing argument leaves the control visible. Kind 3, the autoloc checkbox, is gone on
 * the plain ping screen; screens that offer autoloc decide it themselves.
 */
package unnamed

import android.view.View

class VisibilityProvider(private val fragment: PingSensorFragment, private val kind: Int) : () -> Int {
    override fun invoke(): Int {
        val arguments = fragment.arguments
        return when (kind) {
            0 -> arguments?.getInt("buttonChangeIdVisibility") ?: View.VISIBLE
            1 -> arguments?.getInt("buttonFillAutoIdVisibility") ?: View.VISIBLE
            2 -> arguments?.getInt("buttonFirstLastSensorVisibility") ?: View.VISIBLE
            else -> View.GONE
        }
    }
}
