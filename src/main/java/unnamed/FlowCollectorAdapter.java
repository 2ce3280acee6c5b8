/*
 * Presents a mutable state stream through read-only stream types. collect and getValue pass
 * straight to the delegate, and fuse either returns this or hands off to
 * FlowHelpers.fuseStateStream.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;

public final class FlowCollectorAdapter implements StateStream, DataStream, FusibleStream {
   public final StateStream delegate;

   public FlowCollectorAdapter(MutableStateStream delegate) {
      this.delegate = delegate;
   }

   @Override
   public final Object collect(Mapper collector, ContinuationHandle continuation) {
      return this.delegate.collect(collector, continuation);
   }

   @Override
   public final Object getValue() {
      return this.delegate.getValue();
   }

   // A state stream only needs re-fusing when the requested buffering differs from its own
   @Override
   public final DataStream fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
      // This adapter is returned unchanged only for DROP_OLDEST with capacity 0, 1 or -2. Capacity
      // 5, or any other strategy, goes through fuseStateStream.
      return (capacity < 0 || capacity >= 2) && capacity != -2 || onBufferOverflow != BufferOverflow.DROP_OLDEST
         ? FlowHelpers.fuseStateStream(this, context, capacity, onBufferOverflow)
         : this;
   }
}
