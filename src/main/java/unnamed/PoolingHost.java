/*
 * A view that holds resources it should release when it leaves the screen, unless it sits in a
 * container that pools and reuses its children (AttachStateListener kind 7). dispose releases the
 * view's child views.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public class PoolingHost extends FrameLayout {
    public PoolingHost(Context context) {
        super(context);
        addOnAttachStateChangeListener(new AttachStateListener(7, this));
    }

    public void dispose() {
        removeAllViews();
    }
}
