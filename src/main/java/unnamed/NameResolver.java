/*
 * Resolves the indices that serialized metadata uses instead of names: a plain string, a
 * qualified class name written with / between packages and . between nested classes, and whether
 * that class is local.
 */
package unnamed;

public interface NameResolver {
    String getString(int index);

    String getQualifiedClassName(int index);

    boolean isLocalClassName(int index);
}
