/*
 * A piece of work to run.
 */
package unnamed;

public interface Action {
    void run();
}
