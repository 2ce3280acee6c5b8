/*
 * Where a set of client options comes from.
 */
package unnamed;

public interface SourceInfo {
}
