/*
 * Owner of declarations that turns a Java field seen in a lazy scope into the declaration it
 * stands for.
 */
package unnamed;

public interface DeclarationOwner {
    Object resolveField(LazyScope scope, ReflectField field);
}
