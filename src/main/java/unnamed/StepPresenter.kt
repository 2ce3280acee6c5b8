/*
 * The presenter of a wizard step: LearningActivity keeps the one of the fragment on screen and
 * starts it when a restored fragment gets a new presenter.
 */
package unnamed

interface StepPresenter {
    fun start()
}
