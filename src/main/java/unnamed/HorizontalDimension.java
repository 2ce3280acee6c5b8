/*
 * Horizontal run of a widget in the dependency-graph solver: its start and end follow the left
 * and right anchors, and its size follows the width. update resolves what it can whenever a node
 * it depends on is resolved; applyToWidget writes the resolved x and width back.
 */
package unnamed;

public final class HorizontalDimension extends ConstraintDimension {
    public HorizontalDimension(Constraint widget) {
        super(widget);
        start.dependents.add(this);
        end.dependents.add(this);
        dimension.dependents.add(this);
    }

    @Override
    public void update() {
        dimensionBehavior = widget.dimensionBehaviour[0];
        if (!dimension.resolved && dimensionBehavior == LayoutSize.FIXED) {
            dimension.resolve(widget.getWidth());
        }
        if (widget.leftAnchor.target != null && widget.rightAnchor.target != null) {
            resolveDimension(widget.leftAnchor, widget.rightAnchor, 0);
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
            widget.x = start.value;
        }
        if (dimension.resolved) {
            widget.setWidth(dimension.value);
        }
    }
}
