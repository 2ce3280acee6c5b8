/*
 * A suspended continuation that a delayed task resumes: resumeOn resumes it with Unit directly on
 * the thread of the given event loop, without dispatching again.
 */
package unnamed;

public interface Resumable {
    void resumeOn(TaskJob eventLoop);
}
