/*
 * Loads a set, such as the names of the tables changed since the last check. load is the form for
 * hand-built state machines: it returns the set, or COROUTINE_SUSPENDED and resumes the
 * continuation with it later.
 */
package unnamed

import kotlin.coroutines.Continuation

interface SetProvider {
    suspend fun loadSet(): Set<*>

    companion object {
        @JvmStatic
        fun load(provider: SetProvider, continuation: Continuation<*>): Any? =
            FlowHelpers.callSuspend(continuation) { provider.loadSet() }
    }
}
