/*
 * The value PictureInPictureCompat.createPipState returns: one int code. Its caller reads the
 * companion object before it builds one.
 */
package unnamed

class NrcLookup(@JvmField val code: Int) {
    companion object
}
