/*
 * An immutable sort key ordered by timestamp first and priority second, with equals and hashCode
 * based on the same pair.
 */
package unnamed;

public final class TimedPriorityKey implements Comparable {
    public final long timestamp;
    public final int priority;

    /**
     * The argument order is priority first, then timestamp.
     */
    public TimedPriorityKey(int priority, long timestamp) {
        this.timestamp = timestamp;
        this.priority = priority;
    }

    @Override
    public final int compareTo(Object obj) {
        TimedPriorityKey timedPriorityKey = (TimedPriorityKey) obj;
        long timestamp = this.timestamp;
        long otherTimestamp = timedPriorityKey.timestamp;
        if (timestamp < otherTimestamp) {
            return -1;
        }
        if (timestamp > otherTimestamp) {
            return 1;
        }
        if (this.priority < timedPriorityKey.priority) {
            return -1;
        }
        if (this.priority > timedPriorityKey.priority) {
            return 1;
        }
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        TimedPriorityKey timedPriorityKey = null;
        TimedPriorityKey other = obj instanceof TimedPriorityKey ? (TimedPriorityKey) obj : null;
        if (other != null && other.timestamp == this.timestamp && other.priority == this.priority) {
            timedPriorityKey = other;
        }
        return timedPriorityKey != null;
    }

    @Override
    public final int hashCode() {
        // Timestamp 3 and priority 2 give 50. Distinct pairs can collide: timestamp 1 with
        // priority 0 and timestamp 0 with priority 16 both give 16.
        return Long.valueOf((this.timestamp << 4) + this.priority).hashCode();
    }

    @Override
    public final String toString() {
        return StringFormat.appendAndBuild(new StringBuilder().append(this.timestamp).append(" "), this.priority, " R");
    }
}
