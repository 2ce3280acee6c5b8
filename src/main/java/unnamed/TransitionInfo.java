/*
 * Mutable record grouping a view, its name, values, window id, transition and animator.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

import androidx.transition.TransitionValues;

public final class TransitionInfo {
    public View view;
    public String name;
    public TransitionValues values;
    public WindowId windowId;
    public androidx.transition.Visibility transition;
    public Animator animator;
}
