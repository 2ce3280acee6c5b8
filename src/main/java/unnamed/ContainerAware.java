/*
 * Gives access to the views of a container: lookup by id, whether the container's window has
 * its views yet, and the container's view binding.
 */
package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public interface ContainerAware {
    View findViewById(int id);

    boolean isWindowAttached();

    ViewBinding getBinding();
}
