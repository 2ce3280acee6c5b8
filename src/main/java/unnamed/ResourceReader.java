/*
 * Resolves the indexes that serialized metadata uses for strings and qualified names: getString
 * gives the string at an index, getQualifiedName the dotted name of a qualified name entry, and
 * isRelative tells whether that name is local (relative to its container) rather than top level.
 */
package unnamed;

public interface ResourceReader {
    String getString(int index);

    String getQualifiedName(int index);

    boolean isRelative(int index);
}
