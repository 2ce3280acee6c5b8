/*
 * A type constructor that can stand as the constructor of a simple type; see TableInfo for what
 * it reports.
 */
package unnamed;

public interface TypeConstructor extends TableInfo {
}
