/*
 * RecyclerView layout parameters that also carry the view holder of the item they belong to.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class LayoutParamsHolder extends RecyclerView.LayoutParams {
    public RecyclerView.ViewHolder viewHolder;

    public LayoutParamsHolder(int width, int height) {
        super(width, height);
    }
}
