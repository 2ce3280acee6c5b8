/*
 * A scope that members of a class or type are looked up in.
 */
package unnamed;

import java.util.Collection;

public interface Scope {
    /**
     * Every member the scope holds.
     */
    Collection getContributedMembers();
}
