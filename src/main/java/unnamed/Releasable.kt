/*
 * An object that frees what it holds once it is no longer remembered.
 */
package unnamed

interface Releasable {
    fun release()
}
