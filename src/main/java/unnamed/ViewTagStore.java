/*
 * Values kept per view without holding the views alive.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public abstract class ViewTagStore {
    public static final WeakHashMap<View, Object> tags = new WeakHashMap<>();
}
