/*
 * Job whose active flag is fixed once at construction. After attaching to the given parent, it
 * walks the parent chain and records whether any ancestor reports itself active. getActive returns
 * that snapshot and never checks the parents again.
 */
package unnamed;

public class ActiveFlagJob extends DeferredJob {
    public final boolean active;

    public ActiveFlagJob(CancellableJob cancellableJob) {
        super(true);

        DeferredJob jobNode;

        // The chain is read from STATE right after this call. If the state is not a ChildHandle,
        // the chain is empty and active stays false.
        initParentJob(cancellableJob);
        JobState s = (JobState) DeferredJob.STATE.get(this);
        if (s instanceof ChildHandle) {
            jobNode = ((ChildHandle) s).getParentJob();
        } else {
            jobNode = null;
        }
        // Walks up the parent chain until an active job is found
        boolean z = false;
        if (jobNode != null) {
            // Stops at the first active ancestor. For example, an inactive parent with an active
            // grandparent gives true, while a chain with no active job ends at null and gives
            // false.
            do {
                if (jobNode.getActive()) {
                    z = true;
                    break;
                }
                JobState s2 = (JobState) DeferredJob.STATE.get(jobNode);
                if (s2 instanceof ChildHandle) {
                    jobNode = ((ChildHandle) s2).getParentJob();
                } else {
                    jobNode = null;
                }
            } while (jobNode != null);
        }
        this.active = z;
    }

    /**
     * Returns whether an active job was found among the parents.
     */
    @Override
    public final boolean getActive() {
        return active;
    }

    /**
     * Returns <code>true</code>.
     */
    @Override
    public final boolean isParticipatingInStructuredCancel() { return true; }
}
