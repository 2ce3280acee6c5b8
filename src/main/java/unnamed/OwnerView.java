/*
 * Root view that owns a tree of child views and its semantics. measureAndLayout runs a measure
 * and layout pass at the view's current size at once, instead of waiting for the next frame; the
 * semantics tree has this view as its root.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class OwnerView extends FrameLayout implements SemanticsProvider {
    private final SemanticsGraph semanticsOwner = new SemanticsGraph(this);

    public OwnerView(Context context) {
        super(context);
    }

    public final void measureAndLayout(boolean sendPointerUpdate) {
        int width = getWidth();
        int height = getHeight();
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        layout(getLeft(), getTop(), getLeft() + width, getTop() + height);
    }

    @Override
    public SemanticsGraph getSemanticsOwner() {
        return semanticsOwner;
    }
}
