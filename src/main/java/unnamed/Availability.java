/*
 * Something that can tell whether it is available right now.
 */
package unnamed;

public interface Availability {
    boolean isAvailable();
}
