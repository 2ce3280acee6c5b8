/*
 * A TaskNode built with a time value. Its run() passes the stored job to the Resumable's resumeOn,
 * and toString appends the Resumable to the base text.
 */
package unnamed;

public final class ResumeAfterDelayTask extends TaskNode {
    public final TaskJob run;
    public final Resumable cancellable;

    public ResumeAfterDelayTask(TaskJob run, long time, Resumable cancellable) {
        super(time);
        this.run = run;
        this.cancellable = cancellable;
    }

    @Override
    public final void run() {
        cancellable.resumeOn(this.run);
    }

    @Override
    public final String toString() {
        return super.toString() + cancellable;
    }
}
