/*
 * Step functions for walking view hierarchies. PARENT goes from a view parent to its own parent.
 */
package unnamed;

import android.view.ViewParent;

import kotlin.jvm.functions.Function1;

public abstract class PoolingPredicates {
    public static final Function1<ViewParent, ViewParent> PARENT = ViewParent::getParent;
}
