/*
 * The list of the constants of an enum class, in declaration order.
 */
package unnamed;

import java.util.List;

public interface EnumEntryList extends List {
}
