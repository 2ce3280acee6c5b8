package unnamed;

import java.util.concurrent.Executor;

/**
 * Kind 0 hands each command to the TaskExecutors background executor; any other kind runs it
 * directly on the calling thread before execute returns.
 */
public final class ThreadExecutor implements Executor {
    public final int kind;

    public ThreadExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable command) {
        switch (kind) {
            case 0:
                TaskExecutors.getInstance().delegate.backgroundExecutor.execute(command);
                return;
            default: command.run();
        }

    }
}
