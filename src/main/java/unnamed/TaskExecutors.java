/*
 * The shared executors for background work: getInstance returns the one instance, whose delegate
 * holds a pool of four daemon threads for disk and other slow work.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskExecutors {
    private static volatile TaskExecutors instance;

    public final Delegate delegate = new Delegate();

    private TaskExecutors() {
    }

    public static TaskExecutors getInstance() {
        TaskExecutors current = instance;
        if (current == null) {
            synchronized (TaskExecutors.class) {
                current = instance;
                if (current == null) {
                    current = new TaskExecutors();
                    instance = current;
                }
            }
        }
        return current;
    }

    /** The executors themselves. */
    public static final class Delegate {
        private final AtomicInteger threadCount = new AtomicInteger();
        public final ExecutorService backgroundExecutor = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "background_io_" + threadCount.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        });
    }
}
