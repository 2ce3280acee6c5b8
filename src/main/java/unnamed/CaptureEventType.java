/*
 * Kinds of content capture events: a node appearing on screen or disappearing from it.
 */
package unnamed;

public enum CaptureEventType {
    VIEW_APPEAR,
    VIEW_DISAPPEAR
}
