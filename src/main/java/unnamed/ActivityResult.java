/*
 * Activity that hosts fragments and keeps two things they ask for: the holder of its dependency
 * component and its view binding (null until the layout is inflated).
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

public abstract class ActivityResult extends FragmentActivity {
    public final ComponentHolder componentHolder = new ComponentHolder();
    public ViewBinding binding;

    /**
     * Holds the activity's component once it has been created.
     */
    public static final class ComponentHolder {
        public Object component;
    }
}
