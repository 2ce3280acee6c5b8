/*
 * Constant a serialized contract expression can compare against: true, false or null.
 */
package unnamed;

public enum ConstantKind {
    TRUE,
    FALSE,
    NULL
}
