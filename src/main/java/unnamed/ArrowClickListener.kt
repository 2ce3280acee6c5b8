/*
 * Click listener of the arrows of a wheel-grid page: kind 0 is the right arrow (next page), kind
 * 1 the left arrow (previous page).
 */
package unnamed

import android.view.View

class ArrowClickListener(private val listener: VehicleGridListener, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> listener.onPageArrow(1)
            1 -> listener.onPageArrow(-1)
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
