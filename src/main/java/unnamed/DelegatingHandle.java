/*
 * Reports availability by reading the available flag on the handle held by its delegate.
 */
package unnamed;

public final class DelegatingHandle implements Availability {
    public final DelegateHolder delegate;

    public DelegatingHandle(DelegateHolder delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean isAvailable() {
        // The delegate must be a Holder at runtime, or the cast throws ClassCastException.
        return ((Holder) this.delegate).handle.available;
    }
}
