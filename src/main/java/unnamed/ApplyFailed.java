/*
 * The changes of task could not be applied; the task can be disposed and its work redone.
 */
package unnamed;

public final class ApplyFailed extends ApplyResult {
    public final MutableTask task;

    public ApplyFailed(MutableTask task) {
        this.task = task;
    }

    @Override
    public boolean getSucceeded() {
        return false;
    }
}
