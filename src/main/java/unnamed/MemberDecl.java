/*
 * A declaration that has a name, belongs to a container declaration and has a source.
 */
package unnamed;

public interface MemberDecl extends Declaration {
    String getName();

    Declaration getContainer();

    SourceRef getSource();
}
