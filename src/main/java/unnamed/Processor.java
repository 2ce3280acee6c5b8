/*
 * Runs a block on what the source text compiles to and returns the block's result, or the
 * suspended marker when the continuation will be resumed with it later.
 */
package unnamed;

public interface Processor {
    Object dispatch(String source, AnswerCheck lambda, Continuation2 continuation);
}
