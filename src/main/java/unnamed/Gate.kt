/*
 * An admission gate: tryEnter asks to pass with a mode and a flag and tells whether the caller
 * must wait; exit leaves it.
 */
package unnamed

interface Gate {
    fun tryEnter(mode: Int, flag: Boolean): Boolean

    fun exit()
}
