/*
 * Thrown when collecting a stream that never ends has returned after all. kind tells which
 * collection it was.
 */
package unnamed

class CollectEndedException(@JvmField val kind: Int) :
    RuntimeException("Collection of an endless stream ended (kind $kind)")
