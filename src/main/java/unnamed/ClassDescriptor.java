/*
 * Descriptor of a class: its id, its default type (whose scope holds the instance members), the
 * scope of its static members (null when it has none) and its constructors.
 */
package unnamed;

import java.util.Collection;

public interface ClassDescriptor extends ChainedNode {
    ClassIdentifier getClassId();

    NodeContext getType();

    Scope getStaticScope();

    Collection getConstructors();
}
