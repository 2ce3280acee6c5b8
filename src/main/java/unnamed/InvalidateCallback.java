/*
 * Bound function reference to a no-argument method, used as a queued callback. Equality comes
 * from the reference (owner, name, signature and receiver), so queuing the same bound method
 * twice can be detected. kind picks the work done on invoke: 0 runs invalidateNodes of an
 * InvalidationScheduler, which ends the current scheduling round and moves the nodes collected in
 * nodesA over to nodesB.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class InvalidateCallback extends FunctionReferenceImpl implements Function0 {
    public final int kind;
    public final int version;

    public InvalidateCallback(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind, int version) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
        this.version = version;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            default: {
                InvalidationScheduler scheduler = (InvalidationScheduler) getBoundReceiver();
                scheduler.scheduled = false;
                scheduler.nodesB.addAll(scheduler.nodesA);
                scheduler.nodesA.clear();
                return Unit.INSTANCE;
            }
        }
    }
}
