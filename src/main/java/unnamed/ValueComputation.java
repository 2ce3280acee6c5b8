/*
 * Deferred resolution of one Java field in a lazy scope: when run, the owner turns the field into
 * its declaration.
 */
package unnamed;

public final class ValueComputation implements ItemSupplier {
    public final LazyScope scope;
    public final ReflectField field;
    public final DeclarationOwner owner;

    public ValueComputation(LazyScope scope, ReflectField field, DeclarationOwner owner) {
        this.scope = scope;
        this.field = field;
        this.owner = owner;
    }

    @Override
    public Object get() {
        return this.owner.resolveField(this.scope, this.field);
    }
}
