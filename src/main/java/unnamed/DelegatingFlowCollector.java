/*
 * Writable accessor tied to a FlowOwner, which it reports as both target and entry. apply pushes
 * its argument into the owner's delegate rather than storing it here.
 */
package unnamed;

import kotlin.Unit;

public final class DelegatingFlowCollector extends WritableAccessor implements AnswerCheck {
    public final FlowOwner owner;

    public DelegatingFlowCollector(FlowOwner owner) {
        this.owner = owner;
    }

    @Override
    public final AccessorTarget getTarget() {
        return this.owner;
    }

    @Override
    public final Object apply(Object obj) {
        // Forwards the value to the accessor that the owner creates lazily.
        ((DelegatingFlowCollector) this.owner.delegateLazy.getValue()).update(obj);
        // The result is Unit no matter what value was passed in.
        return Unit.INSTANCE;
    }

    @Override
    public final BaseEntry getEntry() {
        return this.owner;
    }
}
