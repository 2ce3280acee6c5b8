/*
 * Carries the resume state for TpmsConfigPresenter.fetchBlockSize: each resumption stores the
 * incoming result, marks label, and calls fetchBlockSize again with this object as its
 * continuation.
 */
package unnamed;

public final class ContinuationState extends Continuation2 {
    public Object result;
    public int label;
    public final TpmsConfigPresenter owner;

    public ContinuationState(TpmsConfigPresenter presenter, Continuation2 continuation2) {
        super(continuation2);
        this.owner = presenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORs in the sign bit and keeps the low bits of label as they were before fetchBlockSize
        // is entered again.
        this.label |= Integer.MIN_VALUE;
        // The two middle arguments are passed as null on resumption; the saved result travels in
        // this object instead.
        return TpmsConfigPresenter.fetchBlockSize(this.owner, null, null, this);
    }
}
