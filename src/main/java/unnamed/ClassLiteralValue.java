/*
 * The value of a class literal in an annotation argument (a class such as String::class, or a
 * local class given by its type).
 */
package unnamed;

public abstract class ClassLiteralValue {
}
