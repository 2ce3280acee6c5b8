/*
 * An item kept in an element list.
 */
package unnamed;

public interface ListItem {
}
