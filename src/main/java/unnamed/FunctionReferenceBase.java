/*
 * Base of the reflected callables: each names its owner and the target it delegates to, and
 * calling it runs that target with the arguments.
 */
package unnamed;

public abstract class FunctionReferenceBase {
    public abstract OwnerContainer getOwner();

    public abstract DelegateTarget getDelegateTarget();

    public Object call(Object... args) {
        return getDelegateTarget().invokeMember(args);
    }

    @Override
    public String toString() {
        return "reference to " + getOwner().getName();
    }
}
