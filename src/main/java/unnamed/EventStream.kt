/*
 * A stream of vehicle label events, one kind of EventSource: collect hands each event to the
 * collector; it returns when the stream ends, or COROUTINE_SUSPENDED and resumes the continuation
 * later.
 */
package unnamed

import kotlin.coroutines.Continuation

interface EventStream : EventSource {
    fun collect(collector: FlowSource<Any?>, continuation: Continuation<Any?>): Any?
}
