/*
 * Shared stream of the text lines received from the USB device. The connection host publishes
 * every line the service broadcasts, and the request layer (SendCheckManager and the checks built
 * on it) collects this stream to find the answers to its requests. Lines are not replayed: a
 * collector sees only the lines published after it started.
 */
package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

object LogHelper {
    /** Created on first use; the same flow for the whole process. */
    @JvmField
    val store: Lazy<MutableSharedFlow<String>> = lazy { MutableSharedFlow<String>(0, 256) }

    val responses: SharedFlow<String>
        get() = store.value

    /** Hands one received line to every collector; a full buffer drops the line. */
    @JvmStatic
    fun publish(line: String) {
        store.value.tryEmit(line)
    }
}
