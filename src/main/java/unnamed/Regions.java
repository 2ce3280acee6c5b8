/*
 * A region of resources that compiles a source text into something runnable, such as a prepared
 * statement.
 */
package unnamed;

public interface Regions {
    Object compile(String source);
}
