/*
 * The size node of a widget run. wrapValue is the size the widget wants when it wraps its
 * content; the run's own update is asked to recompute when anything it depends on changes.
 */
package unnamed;

public final class DimensionNode extends DependencyNode {
    public int wrapValue;

    public DimensionNode(ConstraintDimension run) {
        super(run);
    }

    @Override
    public void update() {
        run.update();
    }
}
