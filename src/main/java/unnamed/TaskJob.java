/*
 * An event loop that runs delayed tasks on its own thread; a task resumes its continuation
 * directly on that loop.
 */
package unnamed;

public interface TaskJob {
}
