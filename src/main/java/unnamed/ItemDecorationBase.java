/*
 * Default item decoration hooks: nothing is drawn, nothing happens on attach, and every item gets
 * empty offsets.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemDecorationBase {
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        ((LayoutParamsHolder) view.getLayoutParams()).viewHolder.getPosition();
        // All four sides are zeroed, so items get no extra spacing unless a subclass overrides
        // this.
        rect.set(0, 0, 0, 0);
    }

    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    public void onDraw(Canvas canvas, RecyclerView recyclerView) {
    }
}
