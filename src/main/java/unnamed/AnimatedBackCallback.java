/*
 * Platform back callback for the predictive back gesture: the start, progress and cancellation
 * of the gesture go to the owner, and the owner's back action runs when back is invoked.
 */
package unnamed;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

public final class AnimatedBackCallback implements OnBackAnimationCallback {
    public final BaseBackCallback owner;

    public AnimatedBackCallback(BaseBackCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onBackStarted(BackEvent backEvent) {
        owner.handleOnBackStarted(backEvent);
    }

    @Override
    public void onBackProgressed(BackEvent backEvent) {
        owner.handleOnBackProgressed(backEvent);
    }

    @Override
    public void onBackCancelled() {
        owner.handleOnBackCancelled();
    }

    @Override
    public void onBackInvoked() {
        owner.handleOnBackPressed();
    }
}
