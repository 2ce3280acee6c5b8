/*
 * Whether a class was compiled with a stable ABI; metadata flagged as unstable is reported so that
 * callers can refuse it.
 */
package unnamed;

public enum ClassStability {
    STABLE,
    UNSTABLE
}
