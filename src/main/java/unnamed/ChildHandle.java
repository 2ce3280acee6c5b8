/*
 * Link between a parent job and one child. It is registered on the parent, which invokes it when
 * it starts cancelling so the child is cancelled too, and it is stored in the child's STATE so the
 * child can find its parent and report its own failure to it through childCancelled.
 */
package unnamed;

public final class ChildHandle extends ChildJob implements Subscription, JobState {
    public final DeferredJob child;

    public ChildHandle(DeferredJob parent, DeferredJob child) {
        this.job = parent;
        this.child = child;
        this.onCancelling = true;
    }

    public DeferredJob getParentJob() {
        return this.job;
    }

    @Override
    public void invoke(Throwable cause) {
        this.child.parentCancelled(this.job);
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        return this.job.childCancelled(cause);
    }
}
