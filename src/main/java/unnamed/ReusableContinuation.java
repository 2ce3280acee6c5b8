/*
 * A continuation that a dispatcher may hand out again. STATE reads the slot that holds the
 * cancellable task currently using it, Markers.CLAIMED while the dispatcher has claimed it for
 * reuse, or null. Implementations keep that slot by extending Slot.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public interface ReusableContinuation {
    AtomicReferenceFieldUpdater<Slot, Object> STATE =
            AtomicReferenceFieldUpdater.newUpdater(Slot.class, Object.class, "reusableState");

    abstract class Slot implements ReusableContinuation {
        volatile Object reusableState;
    }
}
