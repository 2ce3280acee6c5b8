/*
 * The continuation a stream collection resumes when it has suspended and then ends.
 */
package unnamed

import kotlin.coroutines.Continuation

interface ContinuationHandle : Continuation<Any?>
