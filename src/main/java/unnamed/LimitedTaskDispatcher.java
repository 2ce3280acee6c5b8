/*
 * View of a dispatcher that runs at most parallelism tasks at a time. Tasks wait in a queue; each
 * of up to parallelism workers, started on the base dispatcher, takes tasks from the queue until it
 * is empty and then ends.
 */
package unnamed;

import java.util.ArrayDeque;

import kotlin.coroutines.CoroutineContext;

public final class LimitedTaskDispatcher extends TaskDispatcher {
    public final TaskDispatcher base;
    public final int parallelism;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private int running;

    public LimitedTaskDispatcher(TaskDispatcher base, int parallelism) {
        this.base = base;
        this.parallelism = parallelism;
    }

    @Override
    public void enqueue(CoroutineContext context, Runnable runnable) {
        synchronized (queue) {
            queue.addLast(runnable);
            if (running >= parallelism) {
                return;
            }
            running++;
        }
        base.enqueue(context, this::drain);
    }

    private void drain() {
        while (true) {
            Runnable next;
            synchronized (queue) {
                next = queue.pollFirst();
                if (next == null) {
                    running--;
                    return;
                }
            }
            try {
                next.run();
            } catch (Throwable e) {
                Thread thread = Thread.currentThread();
                thread.getUncaughtExceptionHandler().uncaughtException(thread, e);
            }
        }
    }

    @Override
    public TaskDispatcher limitParallelism(int parallelism) {
        DispatchUtils.checkParallelism(parallelism);
        return parallelism >= this.parallelism ? this : super.limitParallelism(parallelism);
    }

    @Override
    public String toString() {
        return base + ".limitedParallelism(" + parallelism + ")";
    }
}
