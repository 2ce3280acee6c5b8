/*
 * One frame of a suspended call chain, as handed to a Callback to turn into a result.
 */
package unnamed;

public interface ContinuationFrame {
}
