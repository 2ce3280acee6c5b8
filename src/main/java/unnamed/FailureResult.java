/*
 * A failed coroutine result: it carries the exception that a resumed continuation rethrows.
 * Continuations of this package that receive one as the resume value treat it as a failure, and
 * CoroutineUtil.throwOnFailure rethrows its exception.
 */
package unnamed;

public final class FailureResult {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FailureResult && this.exception.equals(((FailureResult) other).exception);
    }

    @Override
    public int hashCode() {
        return this.exception.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(" + this.exception + ")";
    }
}
