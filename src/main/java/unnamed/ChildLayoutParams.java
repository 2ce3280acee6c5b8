/*
 * Layout parameters for a child view that add a mutable layoutInfo field to BaseLayoutParams.
 * Every constructor only forwards to the parent, whether the params come from XML attributes,
 * existing params, margin params or explicit width and height.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ChildLayoutParams extends BaseLayoutParams {
    public LayoutInfo layoutInfo;

    public ChildLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChildLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public ChildLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public ChildLayoutParams(int width, int height) {
        super(width, height);
    }
}
