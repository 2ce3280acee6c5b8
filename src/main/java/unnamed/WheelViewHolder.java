/*
 * Row holder of the wheel list with written position labels.
 */
package unnamed;

public final class WheelViewHolder extends ViewHolderBase {
    public final SystemInfoAdapter2 adapter;
    public final ItemBinding binding;

    public WheelViewHolder(SystemInfoAdapter2 adapter, ItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
