/*
 * Marks an object that listens to the events of the view it is attached to. It declares no
 * callbacks; the events a listener takes come from the interfaces it is combined with.
 */
package unnamed;

public interface BaseListener {
}
