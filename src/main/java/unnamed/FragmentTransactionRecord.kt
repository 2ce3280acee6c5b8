/*
 * A fragment transaction built one operation at a time: addOperation records a fragment for a
 * container under an operation code (1 adds, 2 replaces, 3 removes), and commit runs them.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragmentTransactionRecord(fragmentManager: FragmentManager) {
    private val transaction = fragmentManager.beginTransaction()

    fun addOperation(containerViewId: Int, fragment: Fragment, tag: String?, operation: Int) {
        when (operation) {
            1 -> transaction.add(containerViewId, fragment, tag)
            2 -> transaction.replace(containerViewId, fragment, tag)
            3 -> transaction.remove(fragment)
            else -> throw IllegalArgumentException("Unknown operation $operation")
        }
    }

    fun commit(): Int = transaction.commit()
}
