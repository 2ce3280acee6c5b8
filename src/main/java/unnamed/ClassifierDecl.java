/*
 * A declaration that types can be made of. getBounds gives its type constructor, whose
 * supertypes are TypeRefs.
 */
package unnamed;

import java.util.Collection;

public interface ClassifierDecl extends Declaration {
    Bounds getBounds();

    /** The type constructor of a classifier. */
    interface Bounds {
        Collection getSupertypes();
    }

    /** A supertype: a type whose constructor is declared by getDeclaration (null when unknown). */
    interface TypeRef {
        ClassifierDecl getDeclaration();
    }
}
