/*
 * A value that renderers print, such as a type in an intersection.
 */
package unnamed;

public interface DisplayItem {
}
