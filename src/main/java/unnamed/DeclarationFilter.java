/*
 * Decides whether a member offered from outside a class may be added to it.
 */
package unnamed;

public interface DeclarationFilter {
    boolean allowsExpansion(ClassDecl classDescriptor, CandidateMember member);
}
