/*
 * A task scheduled for a point in time, in System.nanoTime units. Nodes order by that time, so the
 * earliest is run first.
 */
package unnamed;

public abstract class TaskNode implements Runnable, Comparable<TaskNode> {
    public final long nanoTime;

    public TaskNode(long nanoTime) {
        this.nanoTime = nanoTime;
    }

    @Override
    public int compareTo(TaskNode other) {
        return Long.compare(this.nanoTime, other.nanoTime);
    }

    @Override
    public String toString() {
        return "Delayed[nanos=" + this.nanoTime + ']';
    }
}
