/*
 * Makes error scopes: an empty member scope named after the kind's message, with the arguments
 * filled into its %s slots. With throwExceptions set, looking members up in it throws.
 */
package unnamed;

import java.util.Collections;

public final class MemberScopes {
    private MemberScopes() {
    }

    public static MemberScope create(ScopeKind kind, boolean throwExceptions, String[] formatParams) {
        String debugName = String.format(kind.debugMessage, (Object[]) formatParams);
        return new MemberScope(debugName, Collections.emptyList(), throwExceptions);
    }
}
