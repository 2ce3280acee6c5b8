/*
 * A function reference compiled to a class, described the way kotlin.jvm's function references
 * describe themselves (arity, owner class, name, JVM signature and flags), that creates an
 * instance from its one argument; applying or invoking it runs createInstance.
 */
package unnamed;

public abstract class ReflectedFunction {
    public final int arity;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public ReflectedFunction(int arity, Class owner, String name, String signature, int flags) {
        this.arity = arity;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    public abstract Object createInstance(Object p0);

    public Object apply(Object p0) {
        return createInstance(p0);
    }

    public Object invoke(Object p0) {
        return createInstance(p0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReflectedFunction)) {
            return false;
        }
        ReflectedFunction other = (ReflectedFunction) obj;
        return this.arity == other.arity && this.flags == other.flags && this.owner.equals(other.owner)
                && this.name.equals(other.name) && this.signature.equals(other.signature);
    }

    @Override
    public int hashCode() {
        return (this.owner.hashCode() * 31 + this.name.hashCode()) * 31 + this.signature.hashCode();
    }

    @Override
    public String toString() {
        return "<init>".equals(this.name) ? "constructor of " + this.owner.getName() : "function " + this.name;
    }
}
