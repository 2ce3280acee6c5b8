/*
 * Nullability that a Java annotation gives a type: nullable, not null, or flexible on purpose.
 */
package unnamed;

public enum NullabilityKind {
    NULLABLE,
    NOT_NULL,
    FORCE_FLEXIBILITY
}
