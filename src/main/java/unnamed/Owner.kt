/*
 * Owner of background work: its manager runs the two tasks a StateCollector starts, its registry
 * holds the registrations of running work, and onEvent receives vehicle label events.
 */
package unnamed

import kotlin.coroutines.Continuation

interface Owner {
    val manager: Manager

    fun registry(): MutableCollection<Registration>

    fun onEvent(event: Any?)

    /** The owner's two tasks. */
    interface Manager {
        val primaryTask: PrimaryTask
        val secondaryTask: SecondaryTask
    }

    /** process returns its result, or COROUTINE_SUSPENDED and resumes the continuation later. */
    fun interface PrimaryTask {
        fun process(continuation: Continuation<Any?>): Any?
    }

    /** execute returns its result, or COROUTINE_SUSPENDED and resumes the continuation later. */
    fun interface SecondaryTask {
        fun execute(continuation: Continuation<Any?>): Any?
    }
}
