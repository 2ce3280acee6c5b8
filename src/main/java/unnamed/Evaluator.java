/*
 * Scores a candidate value; the best score of several candidates is then picked.
 */
package unnamed;

public interface Evaluator {
    float evaluate(ValueCandidate candidate);
}
