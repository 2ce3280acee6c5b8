/*
 * Lists how a dimension is sized: fixed, wrap content, match constraint or match parent.
 */
package unnamed;

public enum LayoutSize {
    FIXED,
    WRAP_CONTENT,
    MATCH_CONSTRAINT,
    MATCH_PARENT;

    LayoutSize() {
    }
}
