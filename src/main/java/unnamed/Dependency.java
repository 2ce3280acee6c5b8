/*
 * Something in the layout dependency graph that recomputes itself when what it depends on
 * changes.
 */
package unnamed;

public interface Dependency {
    void update();
}
