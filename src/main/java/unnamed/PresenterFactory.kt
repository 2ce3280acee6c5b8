/*
 * Creates the presenter of a step fragment for a LearningActivity, by the same rules as its
 * attachPresenter, and hands it back.
 */
package unnamed

import com.evtato.technologies.tpmsdiag.procedures.LearningActivity

class PresenterFactory {
    fun create(activity: LearningActivity, fragment: BaseFragment?): StepPresenter? {
        activity.attachPresenter(fragment)
        return activity.currentPresenter
    }
}
