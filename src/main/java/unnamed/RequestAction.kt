/*
 * Progress callback of a session's wait, picked by kind: kind 14 shows the progress on the
 * security key screen of a SecurityKeyPresenter.
 */
package unnamed

class RequestAction(private val kind: Int, private val target: Any) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        when (kind) {
            14 -> (target as SecurityKeyPresenter).view.showStatus(progress)
            else -> UnreachableBranch.unreachable()
        }
    }
}
