/*
 * A running transition that tells its listeners when it starts, pauses, resumes, is cancelled or
 * ends. The listener list is copied before each notification, so a listener may remove itself
 * while it is being called.
 */
package unnamed;

import java.util.ArrayList;

public class Transition {
    public final ArrayList<TransitionCallback> listeners = new ArrayList<>();

    public final void addListener(TransitionCallback listener) {
        listeners.add(listener);
    }

    public final void removeListener(TransitionCallback listener) {
        listeners.remove(listener);
    }

    private ArrayList<TransitionCallback> snapshot() {
        return new ArrayList<>(listeners);
    }

    public void start() {
        for (TransitionCallback listener : snapshot()) {
            listener.onTransitionStart(this);
        }
    }

    public void pause() {
        for (TransitionCallback listener : snapshot()) {
            listener.onTransitionPause();
        }
    }

    public void resume() {
        for (TransitionCallback listener : snapshot()) {
            listener.onTransitionResume();
        }
    }

    public void cancel() {
        for (TransitionCallback listener : snapshot()) {
            listener.onTransitionCancel(this);
        }
    }

    public void end() {
        for (TransitionCallback listener : snapshot()) {
            listener.onTransitionEnd(this);
        }
    }
}
