/*
 * A type constructor: the part of a type that names what it is built from, without arguments or
 * nullability. It reports its type parameters, its supertypes, the declaring classifier node (if
 * any), the built-ins registry its types belong to, and whether it is special (not denotable in
 * source).
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface TableInfo extends TypeConstructorInfo {
    boolean isSpecial();

    ChainedNode getNode();

    List getParameters();

    TypeRegistry getTypeRegistry();

    Collection getTypes();

    @Override
    default ChainedNode getDescriptor() {
        return getNode();
    }
}
