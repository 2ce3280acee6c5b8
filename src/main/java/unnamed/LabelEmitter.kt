/*
 * Emits the vehicle label with the given id; run returns when done, or COROUTINE_SUSPENDED and
 * resumes the continuation later.
 */
package unnamed

import kotlin.coroutines.Continuation

fun interface LabelEmitter {
    fun run(continuation: Continuation<Any?>, id: String): Any?
}
