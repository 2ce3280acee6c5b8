/*
 * Reference to a function of a class (here: one of its constructors), made of the class it
 * belongs to and the member descriptor of the function.
 */
package unnamed;

public final class FunctionRef {
    public final ReflectClass container;
    public final MemberDescriptor descriptor;

    public FunctionRef(ReflectClass container, MemberDescriptor descriptor) {
        this.container = container;
        this.descriptor = descriptor;
    }

    public String getName() {
        return this.descriptor.getName().asString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FunctionRef)) {
            return false;
        }
        FunctionRef other = (FunctionRef) obj;
        return this.container.equals(other.container) && this.descriptor.equals(other.descriptor);
    }

    @Override
    public int hashCode() {
        return this.container.hashCode() * 31 + this.descriptor.hashCode();
    }

    @Override
    public String toString() {
        return "fun " + this.container.javaClass.getName() + "." + getName();
    }
}
