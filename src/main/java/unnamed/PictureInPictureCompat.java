/*
 * Wraps platform calls that exist only on some Android versions. setFrameContentVelocity swallows
 * LinkageError, so on a platform without that method the call does nothing. createPipState reads
 * the picture-in-picture UI flags that the running API level provides.
 */
package unnamed;

import android.app.PictureInPictureUiState;
import android.os.Build;

import androidx.core.widget.NestedScrollView;

public abstract class PictureInPictureCompat {
    public static void setFrameContentVelocity(NestedScrollView nestedScrollView, float frameContentVelocity) {
        // A LinkageError is caught in place of an SDK_INT check, so a missing method costs only
        // the thrown error.
        try {
            nestedScrollView.setFrameContentVelocity(frameContentVelocity);
        } catch (LinkageError unused) {
        }
    }

    // The UI state is queried, but the returned value does not depend on it.
    public static NrcLookup createPipState(PictureInPictureUiState pictureInPictureUiState) {
        // Level 35 exposes both the stashed and the transitioning flags, and level 31 only the
        // stashed one, so each branch calls only what its level has.
        if (Build.VERSION.SDK_INT >= 35) {
            Object companion = NrcLookup.Companion;
            pictureInPictureUiState.isStashed();
            pictureInPictureUiState.isTransitioningToPip();
            return new NrcLookup(6);
        }
        if (Build.VERSION.SDK_INT >= 31) {
            Object companion = NrcLookup.Companion;
            pictureInPictureUiState.isStashed();
            return new NrcLookup(6);
        }
        return new NrcLookup(6);
    }
}
