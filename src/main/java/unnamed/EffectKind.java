/*
 * Kind of a serialized contract effect: returns a constant, calls a lambda parameter, or returns
 * a non-null value.
 */
package unnamed;

public enum EffectKind {
    RETURNS_CONSTANT,
    CALLS,
    RETURNS_NOT_NULL
}
