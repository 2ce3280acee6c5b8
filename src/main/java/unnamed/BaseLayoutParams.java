/*
 * Margin layout parameters of a child view that also carry a gravity, read from the child's
 * android:layout_gravity in XML and copied from other params that have one.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Constructors are the only place gravity gets set: the XML one reads it, the two copy
 * constructors take it from a BaseLayoutParams or FrameLayout.LayoutParams source, and the size
 * constructor or any other source keeps Gravity.NO_GRAVITY.
 */
public class BaseLayoutParams extends ViewGroup.MarginLayoutParams {
    public int gravity = Gravity.NO_GRAVITY;

    public BaseLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.layout_gravity});
        // Index 0 is layout_gravity, the array's only attribute; when the child leaves it unset,
        // the default NO_GRAVITY is used.
        gravity = a.getInt(0, Gravity.NO_GRAVITY);
        // recycle hands the TypedArray back for reuse, so it must not be read after this.
        a.recycle();
    }

    public BaseLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
        if (source instanceof BaseLayoutParams) {
            gravity = ((BaseLayoutParams) source).gravity;
        } else if (source instanceof FrameLayout.LayoutParams) {
            gravity = ((FrameLayout.LayoutParams) source).gravity;
        }
    }

    /**
     * Java picks this overload for a MarginLayoutParams source, so super copies the margins too;
     * the gravity copy matches the overload above.
     */
    public BaseLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
        if (source instanceof BaseLayoutParams) {
            gravity = ((BaseLayoutParams) source).gravity;
        } else if (source instanceof FrameLayout.LayoutParams) {
            gravity = ((FrameLayout.LayoutParams) source).gravity;
        }
    }

    public BaseLayoutParams(int width, int height) {
        super(width, height);
    }
}
