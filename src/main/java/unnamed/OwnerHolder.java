/*
 * A layout node seen through the owner that lays it out; layoutDelegate holds its passes.
 */
package unnamed;

public final class OwnerHolder {
    public final LayoutDelegate layoutDelegate = new LayoutDelegate();
}
