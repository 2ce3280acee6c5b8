/*
 * Marks a collection or iterator that cannot be changed through itself.
 */
package unnamed;

public interface ReadOnlyMarker {
}
