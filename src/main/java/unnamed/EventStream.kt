/*
 * A stream of vehicle label events: collect hands each event to the collector; it returns when the
 * stream ends, or COROUTINE_SUSPENDED and resumes the continuation later.
 */
package unnamed

import kotlin.coroutines.Continuation

interface EventStream {
    fun collect(collector: FlowSource<Any?>, continuation: Continuation<Any?>): Any?
}
