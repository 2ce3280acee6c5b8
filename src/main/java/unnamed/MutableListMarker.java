/*
 * Marks a list that can be changed through itself.
 */
package unnamed;

public interface MutableListMarker {
}
