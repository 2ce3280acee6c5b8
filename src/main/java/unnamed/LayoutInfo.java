/*
 * Where a child was last placed by its parent: position and size in the parent's pixels.
 */
package unnamed;

public final class LayoutInfo {
    public int left;
    public int top;
    public int width;
    public int height;

    public final void set(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }
}
