/*
 * Builds the member scope of a type made from several types (an intersection): one scope over the
 * members of all of them. An empty collection of types gives an empty scope.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ScopeFactory {
    private ScopeFactory() {
    }

    public static MemberScope create(String debugName, Collection types) {
        List members = new ArrayList();
        for (Object type : types) {
            if (type instanceof NodeContext) {
                members.addAll(((NodeContext) type).getMemberScope().getContributedMembers());
            }
        }
        return new MemberScope(debugName, members);
    }
}
