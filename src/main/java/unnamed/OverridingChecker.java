/*
 * Checks whether one member can override another: result code 1 (overridable) when the
 * equivalence accepts the pair and, for two callables, they are of the same kind; otherwise 3
 * (incompatible).
 */
package unnamed;

public final class OverridingChecker {
    public static final int OVERRIDABLE = 1;
    public static final int INCOMPATIBLE = 3;

    public final OverridingEquivalence equivalence;

    public OverridingChecker(OverridingEquivalence equivalence) {
        this.equivalence = equivalence;
    }

    /** The outcome of one check. */
    public static final class Result {
        private final int resultCode;

        public Result(int resultCode) {
            this.resultCode = resultCode;
        }

        public int getResultCode() {
            return resultCode;
        }
    }

    public Result check(MemberDecl superMember, MemberDecl subMember, ClassDecl subClass, boolean checkReturnType) {
        if (!equivalence.areEquivalent(superMember, subMember)) {
            return new Result(INCOMPATIBLE);
        }
        if (superMember instanceof CallableMember && subMember instanceof CallableMember
                && ((CallableMember) superMember).getKind() != ((CallableMember) subMember).getKind()) {
            return new Result(INCOMPATIBLE);
        }
        return new Result(OVERRIDABLE);
    }
}
