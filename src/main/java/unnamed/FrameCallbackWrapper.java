/*
 * Runs a task when the Choreographer delivers the next frame.
 */
package unnamed;

import android.view.Choreographer;

public final class FrameCallbackWrapper implements Choreographer.FrameCallback {
    public final Runnable task;

    public FrameCallbackWrapper(Runnable task) {
        this.task = task;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        task.run();
    }
}
