/*
 * A flow that can be fused with buffering and a context: fuseState returns a flow that delivers the
 * same values with the given buffer capacity and overflow strategy and collects upstream in the
 * given context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow

interface SharedFlowSupport {
    fun fuseState(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<*>
}
