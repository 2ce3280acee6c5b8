/*
 * A coroutine scope tied to a lifecycle: it observes that lifecycle once registered, so that it
 * can end its work when the lifecycle is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

interface LifecycleScope : LifecycleEventObserver {
    val lifecycle: Lifecycle
}
