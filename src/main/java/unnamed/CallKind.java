/*
 * How often a contract's lambda parameter is invoked: at most once, exactly once or at least once.
 */
package unnamed;

public enum CallKind {
    AT_MOST_ONCE,
    EXACTLY_ONCE,
    AT_LEAST_ONCE
}
