/*
 * A continuation that can be resumed with a plain value.
 */
package unnamed

import kotlin.coroutines.Continuation

interface CancellableContinuation<in T> : Continuation<T> {
    fun resume(value: T) {
        resumeWith(Result.success(value))
    }
}
