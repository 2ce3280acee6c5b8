/*
 * Transition listener that only cares about a transition being done with its child: the end of a
 * transition is handed to detach, and every other notification is ignored.
 */
package unnamed;

public abstract class ChildListener implements TransitionCallback {
    public abstract void detach(Transition child);

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        detach(transition);
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause() {
    }

    @Override
    public void onTransitionResume() {
    }
}
