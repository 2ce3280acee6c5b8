/*
 * Dispatcher without a limit: every task runs at once on a pooled background thread, and a new
 * daemon thread is started whenever all pooled threads are busy. Views with a limit are taken
 * through limitParallelism.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.CoroutineContext;

public final class UnlimitedScheduler extends TaskDispatcher {
    public static final UnlimitedScheduler INSTANCE = new UnlimitedScheduler();
    private final AtomicInteger threadCount = new AtomicInteger();
    private final ExecutorService pool = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "UnlimitedScheduler-worker-" + threadCount.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    });

    private UnlimitedScheduler() {
    }

    @Override
    public void enqueue(CoroutineContext context, Runnable runnable) {
        pool.execute(runnable);
    }

    @Override
    public String toString() {
        return "UnlimitedScheduler";
    }
}
