/*
 * How a job is linked to its parent, as held in DeferredJob.STATE: a ChildHandle while the job is
 * attached to a parent job, or NO_PARENT for a job without one or after it has been detached.
 */
package unnamed;

public interface JobState {
    JobState NO_PARENT = new JobState() {
        @Override
        public String toString() {
            return "NoParent";
        }
    };
}
