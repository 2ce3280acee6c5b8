/*
 * Processes source texts in one region, like ResourceProcessor, and also runs load jobs there.
 * load waits, through the delegate, until the region is ready and then runs the job; it is a
 * suspending call written by hand, keeping its state in a ContinuationWrapper that calls load
 * again when the delegate resumes it.
 */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ResourceLoader implements Processor {
    public final Regions region;
    public final LoadDelegate delegate;

    public ResourceLoader(Regions region, LoadDelegate delegate) {
        this.region = region;
        this.delegate = delegate;
    }

    @Override
    public Object dispatch(String source, AnswerCheck lambda, Continuation2 continuation) {
        return lambda.apply(this.region.compile(source));
    }

    /**
     * On the first call job is the job to run; on a resumption job is null and the frame's saved
     * job is run instead.
     */
    public Object load(LoadJob job, Continuation2 continuation) {
        ContinuationWrapper frame;
        if (continuation instanceof ContinuationWrapper
                && (((ContinuationWrapper) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (ContinuationWrapper) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ContinuationWrapper(this, continuation);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                CoroutineUtil.throwOnFailure(result);
                frame.delegate = this.delegate;
                frame.job = job;
                frame.label = 1;
                if (frame.delegate.awaitReady(frame) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
                break;
            case 1:
                CoroutineUtil.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return frame.job.run(this.region);
    }
}
