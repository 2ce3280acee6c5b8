/*
 * List of elements that reports its size, bulk-adds from a collection, copies itself, and derives
 * a new list from a type reference, context and options.
 */
package unnamed;

import java.util.Collection;

public interface ElementList extends Listable, Collectible {
    int size();

    ElementList derive(TypeRef typeRef, ElementContext elementContext, ElementOptions elementOptions);

    void addAll(Collection collection);

    ElementList copy();

    @Override
    Collection elements();
}
