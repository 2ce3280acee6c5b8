/*
 * Where a declaration comes from (a source or binary element); two members with the same source
 * are copies of one declaration.
 */
package unnamed;

public interface SourceRef {
}
