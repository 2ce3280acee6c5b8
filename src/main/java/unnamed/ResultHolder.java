/*
 * Wraps one HeldResult in an immutable field and has no behavior of its own.
 */
package unnamed;

public final class ResultHolder {
    public final HeldResult delegate;

    public ResultHolder(HeldResult delegate) {
        this.delegate = delegate;
    }
}
