/*
 * A node carrying one integer variant that decides its alternate flag: zero means not alternate,
 * and any other value means alternate. Copies keep that flag when moved into a new context.
 */
package unnamed;

public final class SwitchableNode extends BaseNode {

    public final int variant;

    public SwitchableNode(NodeContext nodeContext, int variant) {
        super(nodeContext);
        this.variant = variant;
    }

    @Override
    public final boolean isAlternate() {
        switch (variant) {
            case 0: {
                return false;
            }
            default: {
                return true;
            }
        }
    }

    @Override
    public final Node2 copyWith(NodeContext nodeContext) {
        // Any nonzero variant is copied as 1, so a copy of variant 5 still reports isAlternate
        // true, but its variant field reads 1.
        switch (variant) {
            case 0: {
                return new SwitchableNode(nodeContext, 0);
            }
            default: {
                return new SwitchableNode(nodeContext, 1);
            }
        }
    }

}
