/*
 * Processes source texts in one region: dispatch compiles the source there and hands the result
 * to the block, whose value is returned at once.
 */
package unnamed;

public final class ResourceProcessor implements Processor {
    public final Regions region;

    public ResourceProcessor(Regions region) {
        this.region = region;
    }

    @Override
    public Object dispatch(String source, AnswerCheck lambda, Continuation2 continuation) {
        return lambda.apply(this.region.compile(source));
    }
}
