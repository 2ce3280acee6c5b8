/*
 * The pairs of read-only and mutable collection classes (List and MutableList, ...): prefix is the
 * package of both, readOnlyToMutable maps the id of a read-only class to the name of its mutable
 * counterpart. Entries are registered by the code that loads the built-ins.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ReadOnlyMappings {
    public static final String prefix = "kotlin.collections.";
    public static final Map<ClassIdentifier, FqName> readOnlyToMutable = new HashMap<>();

    private ReadOnlyMappings() {
    }
}
