/*
 * Projection of a serialized type argument: in, out, invariant or star (any type).
 */
package unnamed;

public enum ProjectionKind {
    IN,
    OUT,
    INV,
    STAR
}
