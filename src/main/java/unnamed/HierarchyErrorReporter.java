/*
 * Told when a class's supertypes cannot all be resolved.
 */
package unnamed;

import java.util.ArrayList;

public interface HierarchyErrorReporter {
    void reportIncompleteHierarchy(ClassDecl descriptor, ArrayList unresolvedSuperClasses);
}
