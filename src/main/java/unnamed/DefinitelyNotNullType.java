/*
 * A type made definitely not null (T & Any): the wrapped type with its nullability removed.
 */
package unnamed;

public final class DefinitelyNotNullType extends BaseNode {
    public DefinitelyNotNullType(NodeContext delegate) {
        super(delegate);
    }

    @Override
    public boolean isAlternate() {
        return false;
    }

    @Override
    public Node2 copyWith(NodeContext nodeContext) {
        return new DefinitelyNotNullType(nodeContext);
    }

    @Override
    public String toString() {
        return this.delegate + " & Any";
    }
}
