/*
 * A class declaration: its class id and the built-in declarations of the module it is in.
 */
package unnamed;

public interface ClassDecl extends ClassifierDecl, MemberDecl {
    ClassIdentifier getClassId();

    BuiltInsAccess.BuiltIns getBuiltIns();
}
