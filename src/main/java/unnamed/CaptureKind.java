/*
 * Why a type was captured: for a subtyping check, while incorporating constraints, or from the
 * type of an expression.
 */
package unnamed;

public enum CaptureKind {
    FOR_SUBTYPING,
    FOR_INCORPORATION,
    FROM_EXPRESSION
}
