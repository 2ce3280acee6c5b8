/*
 * Gives a class members that do not come from its own declarations: extra supertypes, functions
 * of a name scope, member names and constructors. A provider with nothing to add returns empty
 * collections.
 */
package unnamed;

import java.util.Collection;

public interface AdditionalMembersProvider {
    Collection emptySupertypes(ClassDecl classDescriptor);

    Collection emptySubtypes(ScopeDecl scope, ClassDecl classDescriptor);

    Collection emptyOverrides(ClassDecl classDescriptor);

    Collection emptySealedSubtypes(ClassDecl classDescriptor);
}
