/*
 * Contract for a cancellable unit of work: starting it, cancelling it with a cause, querying its
 * state, linking children, registering completion handlers and awaiting its result.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.DisposableHandle;

public interface CancellableJob extends ContextElement {
   DisposableHandle attachChild(boolean onCancelling, boolean invokeImmediately, ChildJob handler);

   boolean isActive();

   void cancel(CancellationException cause);

   boolean isCancelled();

   Subscription subscribe(DeferredJob child);

   CancellationException getCancellationException();

   boolean start();

   DisposableHandle invokeOnCompletion(AnswerCheck handler);

   Object awaitResult(Continuation2 continuation);
}
