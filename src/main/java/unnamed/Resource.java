/*
 * A prepared database resource, such as a compiled statement, that must be closed when it is no
 * longer used.
 */
package unnamed;

public interface Resource extends AutoCloseable {
    @Override
    void close();
}
