/*
 * A fragment transaction filled in field by field: the animations set before an operation apply
 * to it, addOperation records a fragment for a container under an operation code (1 adds, 2
 * replaces, 3 removes), and commit applies the reordering and back-stack settings and commits.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class ContentTransaction(fragmentManager: FragmentManager) {
    private val transaction = fragmentManager.beginTransaction()

    var reorderingAllowed = false
    var enterAnim = 0
    var exitAnim = 0
    var popEnterAnim = 0
    var popExitAnim = 0

    /**
     * Whether this transaction may be put on the back stack at all.
     */
    val addToBackStackAllowed = true
    var addToBackStack = false
    var backStackName: String? = null

    fun addOperation(containerViewId: Int, fragment: Fragment, tag: String?, operation: Int) {
        transaction.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim)
        when (operation) {
            1 -> transaction.add(containerViewId, fragment, tag)
            2 -> transaction.replace(containerViewId, fragment, tag)
            3 -> transaction.remove(fragment)
            else -> throw IllegalArgumentException("Unknown operation $operation")
        }
    }

    fun commit(): Int {
        transaction.setReorderingAllowed(reorderingAllowed)
        if (addToBackStack) {
            transaction.addToBackStack(backStackName)
        }
        return transaction.commit()
    }
}
