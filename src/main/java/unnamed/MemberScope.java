/*
 * Member scope of a type: a debug name for messages and the members it contributes. An error
 * scope has no members; when it is created to throw, any lookup in it fails with its debug name.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;

public class MemberScope implements Scope {
    public final String debugName;
    public final Collection members;
    public final boolean throwOnLookup;

    public MemberScope(String debugName, Collection members, boolean throwOnLookup) {
        this.debugName = debugName;
        this.members = members;
        this.throwOnLookup = throwOnLookup;
    }

    public MemberScope(String debugName, Collection members) {
        this(debugName, members, false);
    }

    @Override
    public Collection getContributedMembers() {
        if (this.throwOnLookup) {
            throw new IllegalStateException(this.debugName);
        }
        return Collections.unmodifiableCollection(this.members);
    }

    @Override
    public String toString() {
        return "MemberScope{" + this.debugName + "}";
    }
}
