/*
 * Resumable state for ResourceLoader.load: each resume stores the incoming value in result, sets
 * the sign bit of label and re-enters load with this same object, so label, delegate and job
 * persist across calls.
 */
package unnamed;

public final class ContinuationWrapper extends Continuation2 {
    public Object result;
    public int label;
    public final ResourceLoader loader;
    public LoadDelegate delegate;
    public LoadJob job;

    public ContinuationWrapper(ResourceLoader resourceLoader, Continuation2 completion) {
        super(completion);
        this.loader = resourceLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.loader.load((LoadJob) null, this);
    }
}
