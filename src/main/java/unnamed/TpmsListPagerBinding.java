/*
 * Views of the wheel list page: the list and the text shown when it is empty.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TpmsListPagerBinding {
    public final FrameLayout root;
    public final RecyclerView recyclerView;
    public final TextView tvNoWus;

    public TpmsListPagerBinding(FrameLayout root, RecyclerView recyclerView, TextView tvNoWus) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.tvNoWus = tvNoWus;
    }
}
