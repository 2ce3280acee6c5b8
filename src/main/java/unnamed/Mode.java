/*
 * Run mode of a job, in the order a switch over it lists its cases: idle, running, paused and
 * stopped.
 */
package unnamed;

public enum Mode {
    IDLE,
    RUNNING,
    PAUSED,
    STOPPED
}
