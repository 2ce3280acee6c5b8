/*
 * A result kept by a ResultHolder.
 */
package unnamed;

public interface HeldResult {
}
