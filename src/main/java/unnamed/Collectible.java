/*
 * Something whose elements can be taken as one collection.
 */
package unnamed;

import java.util.Collection;

public interface Collectible {
    Collection elements();
}
