/*
 * A member offered to a class from outside its own declarations (for example a platform member),
 * which a DeclarationFilter may refuse.
 */
package unnamed;

public interface CandidateMember {
}
