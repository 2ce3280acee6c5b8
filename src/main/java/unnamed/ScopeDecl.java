/*
 * A name scope whose members can be looked up (a class body or a package).
 */
package unnamed;

public interface ScopeDecl {
}
