/*
 * Holds two suspending helpers that run work in another coroutine context. runWithThreadLocal
 * builds that context from the current dispatcher, a DispatcherElement and a thread-local element,
 * then passes the block's value to a CompletableDeferred. runWorker cancels pending work while a job is
 * active, runs the worker's block and deregisters afterwards.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Runs [block] on the scope's dispatcher joined with a [DispatcherElement] and the
 * runner's thread-local element, then hands the block's result to [result]
 */
suspend fun CoroutineScope.runWithThreadLocal(
  runner: ContextRunner,
  result: CompletableDeferred<Any?>,
  block: suspend CoroutineScope.() -> Any?
) {
  // The !! throws when the context has no DISPATCHER element, and the cast throws when that
  // element is not a TaskDispatcher.
  val dispatcher = coroutineContext[ContextKeys.DISPATCHER]!! as TaskDispatcher
  val element = DispatcherElement(dispatcher)
  val dispatchContext = dispatcher + element
  val threadLocal = runner.threadLocal
  val fullContext = dispatchContext + ThreadLocalElement(dispatchContext, threadLocal)
  // complete runs only if the block returns normally, so an exception from the block propagates
  // and leaves result uncompleted.
  result.complete(withContext(fullContext, block))
}

/**
 * Cancels the worker's pending work while a job is active, runs the worker's task in the
 * worker's context and always removes [registration] from the owner's registry afterwards
 */
suspend fun runWorker(
  state: SessionState,
  worker: Worker,
  owner: Owner,
  registration: Registration
) {
  if (state.activeJob != null) {
    Cancellation.cancel(worker.pending)
  }
  try {
    val task = WorkerTask(worker, null)
    val handle = ContextHandles.resolve(coroutineContext)
    withContext(worker.context, WorkerBlock(worker, task, handle, null))
  } finally {
    // The finally removes the registration even when the block throws or the coroutine is
    // cancelled.
    owner.registry().remove(registration)
  }
}
