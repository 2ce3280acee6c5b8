/*
 * A function reference compiled to a class (arity, owner, name, JVM signature and flags, as
 * kotlin.jvm's FunctionReferenceImpl keeps them) that creates an instance from its one argument;
 * applying or invoking it runs createInstance.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

public abstract class ReflectedFunction extends FunctionReferenceImpl {
    public ReflectedFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    public abstract Object createInstance(Object p0);

    public Object apply(Object p0) {
        return createInstance(p0);
    }

    public Object invoke(Object p0) {
        return createInstance(p0);
    }
}
