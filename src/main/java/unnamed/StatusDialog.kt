/*
 * A screen whose read button can be shown again once a dialog is answered.
 */
package unnamed

interface StatusDialog {
    fun setButtonVisible(visible: Boolean)
}
