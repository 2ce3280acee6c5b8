/*
 * A function or property. getKind tells how it came to be (2 for a fake override, a member only
 * inherited), getOverridden gives the members it overrides and getOriginal the declaration it was
 * substituted from.
 */
package unnamed;

import java.util.Collection;

public interface CallableMember extends MemberDecl {
    int getKind();

    Collection getOverridden();

    CallableMember getOriginal();
}
