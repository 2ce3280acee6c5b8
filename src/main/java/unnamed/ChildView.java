/*
 * An accessor of a reflected property (its getter or setter) that can be called with the
 * receiver and value arguments.
 */
package unnamed;

public interface ChildView {
    Object call(Object... args);
}
