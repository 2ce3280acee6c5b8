/*
 * A flow whose collect is called by hand-built state machines: collect sends every value to the
 * collector and returns when the flow ends, or returns COROUTINE_SUSPENDED and resumes the
 * continuation later.
 */
package unnamed

import kotlin.coroutines.Continuation

interface FlowProcessor {
    fun collect(collector: FlowSource<Any?>, continuation: Continuation<Any?>): Any?
}
