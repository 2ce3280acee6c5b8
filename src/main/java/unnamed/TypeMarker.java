/*
 * Marks the objects that the type checker treats as type constructors.
 */
package unnamed;

public interface TypeMarker {
}
