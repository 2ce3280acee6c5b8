/*
 * Binary tree node holding left and right children, an int value and two flags; toString prints
 * the flags and value but not the children.
 */
package unnamed;

public final class TreeNode {

    public boolean canBeFill = false;
    public TreeNode left;
    public boolean leaf = false;
    public TreeNode right;
    public int value;

    @Override
    public final String toString() {
        return "[leaf=" + leaf + ", value=" + value + ", canBeFill=" + canBeFill + "]";
    }

}
