/*
 * Forwards region lookup and dispatch to a ResourceProcessor when kind is 0 and to a
 * ResourceLoader otherwise, so either one can serve as Resolvable and Processor. The target must
 * match the kind, or the cast throws ClassCastException.
 */
package unnamed;

public final class ResourceDispatcher implements Resolvable, Processor {
    public final int kind;
    public final Object target;

    public ResourceDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Regions getRegion() {
        switch (kind) {
            case 0:
                return ((ResourceProcessor)this.target).region;
            default:
                return ((ResourceLoader)this.target).region;
        }
    }

    @Override
    public final Object dispatch(String source, AnswerCheck lambda, Continuation2 continuation) {
        switch (kind) {
            case 0:
                return ((ResourceProcessor)this.target).dispatch(source, lambda, continuation);
            default:
                return ((ResourceLoader)this.target).dispatch(source, lambda, continuation);
        }
    }
}
