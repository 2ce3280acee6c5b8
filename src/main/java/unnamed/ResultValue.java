/*
 * A value supplied by a ResultProvider.
 */
package unnamed;

public interface ResultValue {
}
