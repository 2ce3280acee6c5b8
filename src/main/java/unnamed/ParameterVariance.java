/*
 * Declared variance of a serialized type parameter: in, out or invariant.
 */
package unnamed;

public enum ParameterVariance {
    IN,
    OUT,
    INV
}
