/*
 * Told when the visibility of a callable member cannot be inferred.
 */
package unnamed;

public interface VisibilityResolver {
    void failVisibility(CallableMember callable);
}
