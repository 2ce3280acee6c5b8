/*
 * Dispatcher that needs no dispatch: each task runs at once on the thread that enqueues it.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public class ImmediateTaskDispatcher extends TaskDispatcher {
    public static final ImmediateTaskDispatcher INSTANCE = new ImmediateTaskDispatcher();

    @Override
    public void enqueue(CoroutineContext context, Runnable runnable) {
        runnable.run();
    }

    @Override
    public String toString() {
        return "Dispatchers.Unconfined";
    }
}
