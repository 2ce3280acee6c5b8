/*
 * Base of list adapters whose rows are ViewHolderBase holders and that build their row texts up
 * front.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListAdapter extends RecyclerView.Adapter<ViewHolderBase> {
}
