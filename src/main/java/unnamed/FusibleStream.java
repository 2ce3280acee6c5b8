/*
 * A stream that can be combined with buffering and a context: fuse returns a stream that delivers
 * the same values with the given buffer capacity and overflow strategy, collecting upstream in the
 * given context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;

public interface FusibleStream {
    DataStream fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow);
}
