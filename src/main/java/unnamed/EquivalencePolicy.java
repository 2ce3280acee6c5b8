/*
 * Decides whether two values count as equal for a state that only changes on a new value.
 */
package unnamed;

public interface EquivalencePolicy {
    boolean areEquivalent(Object first, Object second);
}
