/*
 * Shared state of the tasks that record changes: the lock that guards them, the next task id and
 * the observers told about applied changes. mergeCandidates collects, for a task about to apply,
 * the records changed by tasks that applied after it started; checkOpen refuses a task that is
 * already closed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class IdGenerator {
    public static final Object lock = new Object();
    public static long nextId = 2L;
    public static final List<Object> observers = new ArrayList<>();
    private static final ArrayList<Object[]> applied = new ArrayList<>();

    /**
     * Maps each object changed by a task applied after task started to the id of that task.
     */
    public static HashMap<Object, Long> mergeCandidates(long currentId, MutableTask task, Object invalid) {
        HashMap<Object, Long> candidates = new HashMap<>();
        synchronized (lock) {
            for (Object[] entry : applied) {
                long id = (Long) entry[0];
                if (id > task.snapshotId && id <= currentId) {
                    ObjectSet set = (ObjectSet) entry[1];
                    for (int slot = 0; slot < set.elements.length; slot++) {
                        Object element = set.elements[slot];
                        if (element != null) {
                            candidates.put(element, id);
                        }
                    }
                }
            }
        }
        return candidates;
    }

    /**
     * Records the objects that the task with id changed, for later mergeCandidates calls.
     */
    public static void recordApplied(long id, ObjectSet changed) {
        synchronized (lock) {
            applied.add(new Object[]{id, changed});
        }
    }

    public static void checkOpen(MutableTask task) {
        if (task.disposed) {
            throw new IllegalStateException("Cannot use a disposed task");
        }
    }

    public static long takeNextId() {
        synchronized (lock) {
            return nextId++;
        }
    }
}
