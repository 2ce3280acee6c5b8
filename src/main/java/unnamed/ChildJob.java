/*
 * A handler registered on a DeferredJob. invoke runs once with the job's cause (null when the job
 * completed normally): when the job starts cancelling if onCancelling was requested, otherwise when
 * it completes. dispose removes the handler before it has run.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

public abstract class ChildJob implements DisposableHandle {
    public DeferredJob job;
    public boolean onCancelling;

    public abstract void invoke(Throwable cause);

    @Override
    public void dispose() {
        DeferredJob owner = this.job;
        if (owner != null) {
            owner.removeHandler(this);
        }
    }
}
