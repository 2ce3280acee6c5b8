/*
 * Represents a task nested inside an owner MutableTask; when applied, it merges its recorded state
 * into the owner instead of publishing it on its own. The constructor registers with the owner
 * through nestedActivated. Exactly one nestedDeactivated follows, from whichever of dispose or a
 * successful applyChanges runs first, guarded by the notified flag. All transfers to the owner
 * happen under IdGenerator.lock.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;

public final class DeferredTask extends MutableTask {
    public final MutableTask owner;
    public boolean notified;

    public DeferredTask(long period, Node previousPtr, AnswerCheck query, AnswerCheck decoder, MutableTask owner) {
        super(period, previousPtr, query, decoder);
        this.owner = owner;
        // Pairs with the single nestedDeactivated call that dispose or applyChanges later makes.
        owner.nestedActivated();
    }

    @Override
    public final void dispose() {
        if (disposed) {
            return;
        }
        super.dispose();
        if (!notified) {
            notified = true;
            owner.nestedDeactivated();
        }
    }

    @Override
    public final ApplyResult applyChanges() {
        MutableTask ownerRef = this.owner;
        // A nested task cannot apply into an owner that has already applied or been disposed; it
        // reports ApplyFailed without touching owner state.
        if (ownerRef.applied || ownerRef.disposed) {
            return new ApplyFailed(this);
        }

        ObjectSet activeQuery = this.modifiedSet;
        long initialPeriod = this.snapshotId;
        // Computed before the lock is taken, and only when there is a modified set.
        HashMap piggyMap = activeQuery != null
                ? IdGenerator.mergeCandidates(ownerRef.currentId(), this, this.owner.getInvalidIds())
                : null;

        synchronized (IdGenerator.lock) {
            IdGenerator.checkOpen(this);
            // With nothing modified there is nothing to merge, so the task is only closed.
            if (activeQuery != null && activeQuery.size != 0) {
                ApplyResult earlyResult = this.innerApply(this.owner.currentId(), activeQuery, piggyMap, this.owner.getInvalidIds());
                if (!earlyResult.equals(ApplySucceeded.INSTANCE)) {
                    return earlyResult;
                }
                MutableTask parent = this.owner;
                ObjectSet current = parent.getModifiedSet();

                if (current != null) {
                    current.addAll(activeQuery); // merge ObjectSet
                } else {
                    // The owner takes this set by reference, so the task clears its own field and
                    // the two do not both hold it.
                    parent.setModifiedSet(activeQuery); // replace current query
                    this.modifiedSet = null;
                }
            } else {
                closeLocked();
            }

            // Moves the owner forward when its current id is below this task's snapshot id.
            if (Checks.compare(owner.currentId(), initialPeriod) < 0) {
                owner.advance();
            }

            this.owner.setInvalidIds(this.owner.getInvalidIds().without(initialPeriod).minus(this.previousIds));

            this.owner.recordPrevious(initialPeriod);

            // Hand the pending handle over to the owner
            int oldId = pendingHandle;
            pendingHandle = -1;
            if (oldId >= 0) {
                int[] writeGroup = owner.pendingIds;
                // Grows the owner's array by one slot and stores the handle at the end. -1 means
                // there is no handle, so nothing is added.
                writeGroup = Arrays.copyOf(writeGroup, writeGroup.length + 1);
                writeGroup[writeGroup.length - 1] = oldId;
                owner.pendingIds = writeGroup;
            }

            MutableTask parent = this.owner;
            Node rescheduledTask = this.previousIds;
            synchronized (IdGenerator.lock) {
                parent.previousIds = parent.previousIds.union(rescheduledTask);
            }

            // Merge the pending ids into the owner
            MutableTask parent2 = this.owner;
            int[] toAdd = this.pendingIds;
            int[] oldGroups = parent2.pendingIds;
            int[] mergedGroups = oldGroups;
            // Owner ids come first, then this task's ids. When the owner has none it takes this
            // task's array itself, and when this task has none the owner's array is left
            // untouched.
            if (toAdd.length != 0) {
                if (oldGroups.length != 0) {
                    mergedGroups = Arrays.copyOf(oldGroups, oldGroups.length + toAdd.length);
                    System.arraycopy(toAdd, 0, mergedGroups, oldGroups.length, toAdd.length);
                } else {
                    mergedGroups = toAdd;
                }
                parent2.pendingIds = mergedGroups;
            }
        }

        applied = true;
        // notified stops a later dispose from deactivating the owner a second time.
        if (!notified) {
            notified = true;
            owner.nestedDeactivated();
        }

        return ApplySucceeded.INSTANCE;
    }
}
