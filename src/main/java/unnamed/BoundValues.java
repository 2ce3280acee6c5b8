/*
 * The receiver value a bound reference passes to its accessor: the stored receiver, or null for a
 * reference that is not bound.
 */
package unnamed;

public final class BoundValues {
    private BoundValues() {
    }

    public static Object unwrap(Object receiver, Descriptor descriptor) {
        descriptor.getClass();
        return receiver == NoReceiver.INSTANCE ? null : receiver;
    }
}
