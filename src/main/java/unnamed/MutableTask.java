/*
 * A task that records which objects it changes (modifiedSet) while it is open, under its own id
 * (snapshotId), and publishes them at once when applyChanges runs. Tasks can be nested: a nested
 * task registers through nestedActivated and merges into its owner instead of publishing. An
 * apply fails when an object it changed was also changed by a task applied since this one
 * started. readObserver and writeObserver are told about reads and writes made through the task.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class MutableTask {
    public long snapshotId;
    public Node invalidIds;
    public Node previousIds;
    public final AnswerCheck readObserver;
    public final AnswerCheck writeObserver;
    public ObjectSet modifiedSet;
    public int[] pendingIds = new int[0];
    public int pendingHandle = -1;
    public boolean applied;
    public boolean disposed;
    public int nestedCount;
    public final ArrayList<Long> previousSnapshotIds = new ArrayList<>();

    public MutableTask(long snapshotId, Node invalidIds, AnswerCheck readObserver, AnswerCheck writeObserver) {
        this.snapshotId = snapshotId;
        this.invalidIds = invalidIds;
        this.previousIds = invalidIds;
        this.readObserver = readObserver;
        this.writeObserver = writeObserver;
    }

    public final void recordRead(Object value) {
        if (readObserver != null) {
            readObserver.apply(value);
        }
    }

    public final void recordModified(Object value) {
        if (modifiedSet == null) {
            modifiedSet = new ObjectSet();
        }
        modifiedSet.add(value);
        if (writeObserver != null) {
            writeObserver.apply(value);
        }
    }

    public final void nestedActivated() {
        nestedCount++;
    }

    public final void nestedDeactivated() {
        if (nestedCount <= 0) {
            throw new IllegalStateException("No nested task is active");
        }
        nestedCount--;
    }

    public final long currentId() {
        return snapshotId;
    }

    public final Node getInvalidIds() {
        return invalidIds;
    }

    public final void setInvalidIds(Node ids) {
        invalidIds = ids;
    }

    public final ObjectSet getModifiedSet() {
        return modifiedSet;
    }

    public final void setModifiedSet(ObjectSet set) {
        modifiedSet = set;
    }

    /**
     * Gives the task a new, later id, so changes applied until now count as seen.
     */
    public final void advance() {
        recordPrevious(snapshotId);
        snapshotId = IdGenerator.takeNextId();
    }

    public final void recordPrevious(long id) {
        previousSnapshotIds.add(id);
    }

    public final void closeLocked() {
        recordPrevious(snapshotId);
    }

    /**
     * Fails when any changed object was also changed by a task that applied after this one
     * started (its id is in candidates); otherwise succeeds.
     */
    public final ApplyResult innerApply(long nextId, ObjectSet modified, HashMap candidates, Node invalid) {
        if (candidates != null) {
            for (Object element : modified.elements) {
                if (element != null && candidates.containsKey(element)) {
                    return new ApplyFailed(this);
                }
            }
        }
        return ApplySucceeded.INSTANCE;
    }

    public ApplyResult applyChanges() {
        if (applied || disposed) {
            return new ApplyFailed(this);
        }
        ObjectSet modified = modifiedSet;
        synchronized (IdGenerator.lock) {
            IdGenerator.checkOpen(this);
            if (modified != null && modified.size != 0) {
                ApplyResult result = innerApply(IdGenerator.nextId, modified,
                        IdGenerator.mergeCandidates(IdGenerator.nextId, this, invalidIds), invalidIds);
                if (!result.equals(ApplySucceeded.INSTANCE)) {
                    return result;
                }
                IdGenerator.recordApplied(IdGenerator.takeNextId(), modified);
            }
            closeLocked();
        }
        applied = true;
        if (modified != null && modified.size != 0) {
            for (Object observer : new ArrayList<>(IdGenerator.observers)) {
                ((AnswerCheck) observer).apply(modified);
            }
        }
        return ApplySucceeded.INSTANCE;
    }

    public void dispose() {
        disposed = true;
    }
}
