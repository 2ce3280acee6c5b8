/*
 * The context a constant's type is resolved in: its scope gives the built-in type for the
 * constant's kind.
 */
package unnamed;

public interface TypeContext {
    Scope getScope();

    /**
     * Gives a type that a constant of this scope has.
     */
    interface Scope {
        TypeBase getType();
    }
}
