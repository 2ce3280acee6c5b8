/*
 * Marks a listener that also takes the additional events of the view it is attached to. It
 * declares no callbacks of its own.
 */
package unnamed;

public interface ExtraListener {
}
