/*
 * Questions about declarations: the class id of a class, and whether a member is local (declared
 * inside a function or property rather than in a class or package).
 */
package unnamed;

public final class DeclarationHelpers {
    private DeclarationHelpers() {
    }

    public static ClassIdentifier classIdOf(ClassDecl klass) {
        return klass.getClassId();
    }

    public static boolean isLocal(MemberDecl member) {
        Declaration container = member.getContainer();
        while (container != null) {
            if (container instanceof CallableMember) {
                return true;
            }
            if (!(container instanceof MemberDecl)) {
                return false;
            }
            container = ((MemberDecl) container).getContainer();
        }
        return false;
    }
}
