/*
 * A declaration of a Kotlin program as the reflection model sees it: a class, a member, a type
 * parameter or a module.
 */
package unnamed;

public interface Declaration {
}
