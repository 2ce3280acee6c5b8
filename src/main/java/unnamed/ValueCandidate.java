/*
 * A value offered for selection, which an Evaluator scores.
 */
package unnamed;

public interface ValueCandidate {
}
