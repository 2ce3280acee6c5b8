/*
 * Base of list adapters whose rows are ViewHolderBase holders.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemAdapter extends RecyclerView.Adapter<ViewHolderBase> {
}
