/*
 * Layout helper for a ConstraintLayout that can push its own visibility and elevation onto other
 * views in that layout. Two flags are read from XML attributes in init. On attach, these flags decide
 * what happens to each view the layout holds under the first mCount entries of this helper's
 * mIds. Such a view takes this helper's visibility, has this helper's elevation added to its
 * translationZ, or both. Changing visibility or elevation later calls applyLayoutFeatures on the
 * parent layout again.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.core.widgets.VirtualLayout;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ReferencedViewHelper extends ConstraintHelper {
    public boolean applyElevation;
    public boolean applyVisibility;

    public ReferencedViewHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void applyLayoutFeaturesInConstraintSet(ConstraintLayout constraintLayout) {
        applyLayoutFeatures(constraintLayout);
    }

    @Override
    public void init(AttributeSet attrs) {
        super.init(attrs);
        if (attrs != null) {
            // Only whether the attribute at index 6 or 22 appears matters. Its value is never
            // read, so any value turns the flag on. recycle returns the array once scanning ends.
            TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableIds.LAYOUT_ATTRS);
            int N = a.getIndexCount();
            for (int n = 0; n < N; n++) {
                int attr = a.getIndex(n);
                if (attr == 6) {
                    this.applyVisibility = true;
                } else if (attr == 22) {
                    this.applyElevation = true;
                }
            }
            a.recycle();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Does nothing unless a flag was set and the parent is a ConstraintLayout. Ids with no
        // view in the layout's map are skipped.
        if (this.applyVisibility || this.applyElevation) {
            ViewParent parent = getParent();
            if (parent instanceof ConstraintLayout) {
                ConstraintLayout layout = (ConstraintLayout) parent;
                int visibility = getVisibility();
                float elevation = getElevation();
                for (int i = 0; i < this.mCount; i++) {
                    View view = layout.getViewById(this.mIds[i]);
                    if (view != null) {
                        if (this.applyVisibility) {
                            view.setVisibility(visibility);
                        }
                        // Elevation is added to each view's current translationZ rather than
                        // replacing it, and only when the elevation is positive.
                        if (this.applyElevation && elevation > 0.0f) {
                            view.setTranslationZ(view.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }

    public abstract void applyToLayout(VirtualLayout widget, int widthSpec, int heightSpec);

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        ViewParent parent = getParent();
        if (parent != null && (parent instanceof ConstraintLayout)) {
            applyLayoutFeatures((ConstraintLayout) parent);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        ViewParent parent = getParent();
        if (parent != null && (parent instanceof ConstraintLayout)) {
            applyLayoutFeatures((ConstraintLayout) parent);
        }
    }
}
