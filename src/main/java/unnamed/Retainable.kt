/*
 * An object that tells whether it is still kept for a given kind of use.
 */
package unnamed

interface Retainable {
    fun retainedFor(kind: Int): Boolean
}
