/*
 * Holds a set of listeners; owners that must have none left check the set when they are done.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class ListenerOwner {
    public final LinkedHashSet<Object> listeners = new LinkedHashSet<>();
}
