/*
 * Tells whether two members are equivalent for an overriding check between first and second:
 * the same member, or two members with equal names of which neither is local; with
 * allowCopiesFromTheSameDeclaration, members from the same source count as equivalent too.
 */
package unnamed;

public final class OverridingEquivalence {
    public final MemberDecl first;
    public final MemberDecl second;
    public final boolean allowCopiesFromTheSameDeclaration;

    public OverridingEquivalence(MemberDecl first, MemberDecl second, boolean allowCopiesFromTheSameDeclaration) {
        this.first = first;
        this.second = second;
        this.allowCopiesFromTheSameDeclaration = allowCopiesFromTheSameDeclaration;
    }

    public boolean areEquivalent(MemberDecl a, MemberDecl b) {
        if (a.equals(b)) {
            return true;
        }
        if (allowCopiesFromTheSameDeclaration && a.getSource() != null && a.getSource().equals(b.getSource())) {
            return true;
        }
        return a.getName().equals(b.getName()) && !DeclarationHelpers.isLocal(a) && !DeclarationHelpers.isLocal(b);
    }
}
