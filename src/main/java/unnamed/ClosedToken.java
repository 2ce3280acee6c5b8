/*
 * Failure result carrying a Throwable cause; equality and hashing both follow the cause.
 */
package unnamed;

public final class ClosedToken extends FailedResult {

    public final Throwable cause;

    public ClosedToken(Throwable th) {
        this.cause = th;
    }

    @Override
    public final boolean equals(Object obj) {
        // A null cause makes equals and hashCode throw NullPointerException.
        return (obj instanceof ClosedToken) && this.cause.equals(((ClosedToken) obj).cause);
    }

    @Override
    public final int hashCode() {
        return this.cause.hashCode();
    }

    @Override
    public final String toString() {
        return "Closed(" + this.cause + ")";
    }
}
