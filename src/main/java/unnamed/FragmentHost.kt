/*
 * A screen that hosts a presenter. Implementers return their presenter under whichever getter
 * they override (getPresenter, getState or getController); attachedPresenter reads the first
 * that is set, which is how LearningActivity tells whether a restored step still has one.
 */
package unnamed

interface FragmentHost {
    fun getPresenter(): Any? = null

    fun getState(): Any? = null

    fun getController(): Any? = null

    /**
     * Hands the screen the presenter that drives it.
     */
    fun bindPresenter(targetPresenter: Any?) {}

    /**
     * Resumes the screen with the label of the state it reached.
     */
    fun resume(label: Any?) {}

    /**
     * Receives the result of the work the screen's presenter finished.
     */
    fun onResult(result: Any?) {}

    fun attachedPresenter(): Any? = getPresenter() ?: getState() ?: getController()
}
