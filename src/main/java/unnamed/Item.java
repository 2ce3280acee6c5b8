/*
 * Something that brings itself up to date when asked.
 */
package unnamed;

public interface Item {
    void update();
}
