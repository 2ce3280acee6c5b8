/*
 * A coroutine context element that delivers frames: awaitFrame suspends until the next frame and
 * returns what onFrame makes from the frame time in nanoseconds.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface FrameClock : CoroutineContext.Element {
    suspend fun <R> awaitFrame(onFrame: (Long) -> R): R
}
