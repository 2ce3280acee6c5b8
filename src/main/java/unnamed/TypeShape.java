/*
 * A type that can report its type constructor; renderers can print it.
 */
package unnamed;

public interface TypeShape extends DisplayItem {
    TableInfo getTableInfo();
}
