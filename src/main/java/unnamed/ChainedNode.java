/*
 * Declares a node that can report its style and bounds and produce a copy of itself.
 */
package unnamed;

public interface ChainedNode extends SemanticsProvider {

  public abstract NodeContext getStyle();

  public abstract ChainedNode copy();

  public abstract TableInfo getBounds();
}
