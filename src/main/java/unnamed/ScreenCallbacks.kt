/*
 * Hooks of a wizard screen: it builds its own view and binding, hands out the data it holds, and
 * refreshes or resets itself on request.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

interface ScreenCallbacks {
    fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    fun getPayload(): Any?

    fun onRefresh()

    fun onReset()
}
