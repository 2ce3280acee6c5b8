/*
 * Receives the lifecycle of a Transition: start, end and cancel carry the transition, pause and
 * resume do not.
 */
package unnamed;

public interface TransitionCallback {
    void onTransitionStart(Transition transition);

    void onTransitionEnd(Transition transition);

    void onTransitionCancel(Transition transition);

    void onTransitionPause();

    void onTransitionResume();
}
