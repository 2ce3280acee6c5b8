/*
 * An item that a FilterPredicate decides on.
 */
package unnamed;

public interface FilterEntry {
}
