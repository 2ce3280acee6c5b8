/*
 * The view binding of a host activity: the views of its inflated layout, reached from the
 * layout's root.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

public interface Binding extends ViewBinding {
}
