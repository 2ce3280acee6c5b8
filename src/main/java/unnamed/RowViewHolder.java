/*
 * Holds the presenter and the item binding for one row; the binding's root must be a
 * LinearLayoutCompat, because it becomes the item view.
 */
package unnamed;

import androidx.appcompat.widget.LinearLayoutCompat;

public final class RowViewHolder extends ViewHolderBase {
    public final Presenter presenter;
    public final ItemBinding binding;

    public RowViewHolder(Presenter presenter, ItemBinding binding) {
        super((LinearLayoutCompat) binding.root);
        this.presenter = presenter;
        this.binding = binding;
    }
}
