/*
 * A property entry that accessors read or write through.
 */
package unnamed;

public interface AccessorTarget {
}
