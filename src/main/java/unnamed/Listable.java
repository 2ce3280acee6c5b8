/*
 * Something that keeps its items in a list.
 */
package unnamed;

import java.util.List;

public interface Listable {
    List getItems();
}
