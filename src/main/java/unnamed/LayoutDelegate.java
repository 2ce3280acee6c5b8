/*
 * The layout passes of one node: the primary pass always, the secondary (look-ahead) pass only
 * when the node has one.
 */
package unnamed;

public final class LayoutDelegate {
    public final PassState primaryPass = new PassState();
    public PassState secondaryPass;
}
