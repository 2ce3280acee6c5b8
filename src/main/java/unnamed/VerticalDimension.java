/*
 * Vertical run of a widget in the dependency-graph solver: start and end follow the top and
 * bottom anchors, the size follows the height, and baseline is the widget's text baseline.
 * applyToWidget writes the resolved y and height back.
 */
package unnamed;

public final class VerticalDimension extends ConstraintDimension {
    public final DependencyNode baseline = new DependencyNode(this);

    public VerticalDimension(Constraint widget) {
        super(widget);
        start.dependents.add(this);
        end.dependents.add(this);
        dimension.dependents.add(this);
    }

    @Override
    public void update() {
        dimensionBehavior = widget.dimensionBehaviour[1];
        if (!dimension.resolved && dimensionBehavior == LayoutSize.FIXED) {
            dimension.resolve(widget.getHeight());
        }
        if (widget.topAnchor.target != null && widget.bottomAnchor.target != null) {
            resolveDimension(widget.topAnchor, widget.bottomAnchor, 1);
        } else if (dimension.resolved) {
            if (start.resolved && !end.resolved) {
                end.resolve(start.value + dimension.value);
            } else if (end.resolved && !start.resolved) {
                start.resolve(end.value - dimension.value);
            }
        }
    }

    @Override
    public boolean canResolve() {
        return dimensionBehavior != LayoutSize.MATCH_CONSTRAINT || mode == 0;
    }

    @Override
    public void resolve() {
        if (start.resolved && end.resolved && !dimension.resolved) {
            dimension.resolve(end.value - start.value);
        }
    }

    @Override
    public void applyToWidget() {
        if (start.resolved) {
            widget.y = start.value;
        }
        if (dimension.resolved) {
            widget.setHeight(dimension.value);
        }
    }
}
