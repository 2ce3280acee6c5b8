/*
 * Singleton dispatcher that sends every task, including plain Executor calls given an empty
 * context, to one shared parallelism-limited view of an unlimited scheduler.
 */
package unnamed;

import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class IoDispatcher extends ExecutorDispatcher implements Executor {
    public static final IoDispatcher INSTANCE = new IoDispatcher();

    /**
     * The value passed is the larger of 64 and the processor count, so 8 cores give 64.
     */
    public static final TaskDispatcher dispatcher = UnlimitedScheduler.INSTANCE.limitParallelism(ResourceHelper.getIntProperty(64 >= SystemConfig.processorCount ? 64 : SystemConfig.processorCount, 12, "kotlinx.coroutines.io.parallelism"));

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {

        dispatcher.enqueue(context, block);
    }

    @Override
    public void close() {
        throw new IllegalStateException("Cannot be invoked on Dispatchers.IO");
    }

    @Override
    public void execute(Runnable command) {
        this.dispatch(EmptyCoroutineContext.INSTANCE, command);
    }

    @Override
    public String toString() {
        return "Dispatchers.IO";
    }
}
