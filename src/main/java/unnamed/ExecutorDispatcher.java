/*
 * Dispatcher backed by an executor: enqueue hands each task to dispatch, and close shuts the
 * executor down.
 */
package unnamed;

import java.io.Closeable;

import kotlin.coroutines.CoroutineContext;

public abstract class ExecutorDispatcher extends TaskDispatcher implements Closeable {
    public abstract void dispatch(CoroutineContext context, Runnable block);

    @Override
    public abstract void close();

    @Override
    public final void enqueue(CoroutineContext context, Runnable runnable) {
        dispatch(context, runnable);
    }
}
