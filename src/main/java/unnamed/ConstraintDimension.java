/*
 * Abstract per-orientation layout run for one constraint widget: a start node, an end node and a
 * dimension node wired into a dependency graph. connect and connectWithDimension record each edge
 * in both directions, adding the source to the dependent node's targets and the dependent to the
 * source's dependents. resolveDimension turns two resolved anchor positions into a size, chosen by
 * mode, and then into start and end positions using the widget's bias. Subclasses supply update,
 * canResolve, resolve and applyToWidget.
 */
package unnamed;

public abstract class ConstraintDimension implements Dependency {
    public final DimensionNode dimension = new DimensionNode(this);
    /**
     * Sizing mode for MATCH_CONSTRAINT in resolveDimension: 0 fills the space, 1 wraps up to the
     * space, 2 takes a percent of the parent, and 3 follows the dimension ratio.
     */
    public int mode;
    public int resolvedOffset = 0;
    public boolean resolved = false;
    public LayoutSize dimensionBehavior;
    public final DependencyNode start = new DependencyNode(this);
    public final DependencyNode end = new DependencyNode(this);
    public int order = 1;
    public Constraint widget;
    public NodeGroup helper;

    public ConstraintDimension(Constraint widget) {
        this.widget = widget;
    }

    /**
     * The margin is stored on the dependent node, so a node connected twice keeps only the last
     * margin.
     */
    public static void connect(DependencyNode node, DependencyNode target, int i) {
        node.targets.add(target);
        node.margin = i;
        target.dependents.add(node);
    }

    // Picks the node on the target's widget that matches the type of the anchor's target.
    public static DependencyNode resolveStart(Anchor anchor) {
        // Ordinals 1 and 3 map to the horizontal run's start and end, 2 and 4 to the vertical
        // run's, and 5 to the baseline. Any other ordinal, or an anchor with no target, gives
        // null.
        DependencyNode ret;
        Anchor target = anchor.target;
        DependencyNode ret1;
        if (target == null) {
            ret1 = null;
        } else {
            Constraint targetWidget = target.owner;
            int type = Dimensions.ordinal(target.type);
            if (type == 1) {
                ret = targetWidget.horizontalRun.start;
            } else if (type == 2) {
                ret = targetWidget.verticalRun.start;
            } else if (type == 3) {
                ret = targetWidget.horizontalRun.end;
            } else if (type == 4) {
                ret = targetWidget.verticalRun.end;
            } else if (type != 5) {

                ret = null;
            } else {
                ret = targetWidget.verticalRun.baseline;
            }

            ret1 = ret;
        }

        return ret1;
    }

    /**
     * Unlike resolveStart, the run here comes from the orientation argument and only the start or
     * end side of the ordinal is used: 1 or 2 picks start, 3 or 4 picks end, and any other ordinal
     * gives null.
     */
    public static DependencyNode resolveTarget(Anchor anchor, int orientation) {
        DependencyNode ret;
        Anchor target = anchor.target;
        DependencyNode ret1;
        if (target == null) {
            ret1 = null;
        } else {
            Constraint targetWidget = target.owner;
            ConstraintDimension run;
            if (orientation == 0) {
                run = targetWidget.horizontalRun;
            } else {
                run = targetWidget.verticalRun;
            }

            int type = Dimensions.ordinal(target.type);
            if (type != 1 && type != 2) {
                if (type != 3 && type != 4) {

                    ret = null;
                } else {

                    ret = run.end;
                }
            } else {

                ret = run.start;
            }

            ret1 = ret;
        }

        return ret1;
    }

    /**
     * The int is stored as marginFactor with the given dimension as marginDependency. The node is
     * also added to that dimension's dependents, so it is listed among the nodes depending on that
     * size.
     */
    public final void connectWithDimension(DependencyNode node, DependencyNode target, int i, DimensionNode dimension) {
        node.targets.add(target);
        node.targets.add(this.dimension);
        node.marginFactor = i;
        node.marginDependency = dimension;
        target.dependents.add(node);
        dimension.dependents.add(node);
    }

    // Applies the widget's min/max limits for the orientation (0 horizontal, otherwise vertical).
    public final int limitDimension(int value, int orientation) {
        // Example with no maximum (a max of 0 or less): value 5 and minWidth 10 give 10. A
        // positive maxWidth of 100 with value 150 gives 100.
        int maxDimension;
        Constraint constraint = this.widget;
        int i;
        if (orientation == 0) {
            maxDimension = constraint.maxWidth;
            i = Math.max(constraint.minWidth, value);
            if (maxDimension > 0) {
                i = Math.min(maxDimension, i);
            }

            if (i != value) {
                value = i;
            }
        } else {
            maxDimension = constraint.maxHeight;
            i = Math.max(constraint.minHeight, value);
            if (maxDimension > 0) {
                i = Math.min(maxDimension, i);
            }

            if (i != value) {
                value = i;
            }
        }

        return value;
    }

    public abstract void update();

    public abstract boolean canResolve();

    public abstract void resolve();

    public abstract void applyToWidget();

    /**
     * Returns 0 until the dimension node has been resolved.
     */
    public long getDimensionValue() {
        return this.dimension.resolved ? this.dimension.value : 0L;
    }

    // Resolves the dimension and then the start and end positions between the two anchors.
    public final void resolveDimension(Anchor startAnchor, Anchor endAnchor, int orientation) {
        // Both anchors are looked up with resolveStart, which uses the target type's own axis.
        // Nothing is resolved until both target nodes are.
        DependencyNode startVirtualNode = resolveStart(startAnchor);
        DependencyNode endVirtualNode = resolveStart(endAnchor);
        if (startVirtualNode.resolved && endVirtualNode.resolved) {
            // Margins move the usable span inward: start node 0 with margin 8 and end node 100
            // with margin 8 give a distance of 84.
            int startDimension = startVirtualNode.value + startAnchor.getMargin();
            int endDimension = endVirtualNode.value - endAnchor.getMargin();
            int distance = endDimension - startDimension;
            // Only an unresolved MATCH_CONSTRAINT size is computed here; a fixed or already known
            // size goes straight to positioning.
            if (!this.dimension.resolved && this.dimensionBehavior == LayoutSize.MATCH_CONSTRAINT) {
                DimensionNode it;
                float ratio;
                Constraint constraint;
                switch (this.mode) {
                    case 0: {
                        this.dimension.resolve(limitDimension(distance, orientation));
                        break;
                    }

                    case 1: {
                        DimensionNode node = this.dimension;
                        // Example: a wrap value of 120 that the limits leave at 120, with a
                        // distance of 84, resolves to 84.
                        node.resolve(Math.min(this.limitDimension(node.wrapValue, orientation), distance));
                        break;
                    }

                    case 3: {
                        constraint = this.widget;
                        ConstraintDimension horizontal = constraint.horizontalRun;
                        ConstraintDimension vertical;
                        // When both axes use the ratio, neither can be derived from the other, so
                        // the size is left unresolved.
                        if (horizontal.dimensionBehavior == LayoutSize.MATCH_CONSTRAINT && horizontal.mode == 3) {
                            ConstraintDimension verticalRun = constraint.verticalRun;
                            if (verticalRun.dimensionBehavior == LayoutSize.MATCH_CONSTRAINT && verticalRun.mode == 3) {
                                break;
                            }
                        }

                        if (orientation == 0) {
                            vertical = constraint.verticalRun;
                        } else {
                            vertical = horizontal;
                        }

                        it = vertical.dimension;
                        if (!it.resolved) {
                            break;
                        }

                        ratio = constraint.dimensionRatio;
                        int result1;
                        // Example: a resolved width of 200 with ratio 2 gives a height of 100 for
                        // orientation 1, while a height of 200 gives a width of 400 for
                        // orientation 0.
                        if (orientation == 1) {
                            result1 = (int) (it.value / ratio + 0.5F);
                        } else {
                            result1 = (int) (it.value * ratio + 0.5F);
                        }

                        this.dimension.resolve(result1);
                        break;
                    }

                    case 2: {
                        constraint = this.widget;
                        Constraint p = constraint.parent;
                        if (p != null) {
                            ConstraintDimension run;
                            if (orientation == 0) {
                                run = p.horizontalRun;
                            } else {
                                run = p.verticalRun;
                            }

                            it = run.dimension;
                            // Example: parent width 400 with percentWidth 0.25 gives 100 before
                            // the min/max limits are applied.
                            if (it.resolved) {


                                if (orientation == 0) {
                                    ratio = constraint.percentWidth;
                                } else {
                                    ratio = constraint.percentHeight;
                                }

                                int result1 = (int) (it.value * ratio + 0.5F);
                                this.dimension.resolve(limitDimension(result1, orientation));
                            }
                        }
                    }
                }
            }

            if (this.dimension.resolved) {
                int dimensionValue = this.dimension.value;
                // A size that fills the span exactly pins start and end to the margin-adjusted
                // bounds.
                if (dimensionValue == distance) {
                    this.start.resolve(startDimension);
                    this.end.resolve(endDimension);
                } else {

                    Constraint constraint = this.widget;
                    float bias;
                    if (orientation == 0) {
                        bias = constraint.horizontalBias;
                    } else {
                        bias = constraint.verticalBias;
                    }

                    // When both anchors point at the same node, the margins are dropped and the
                    // widget is centred on that node.
                    if (startVirtualNode == endVirtualNode) {
                        startDimension = startVirtualNode.value;
                        endDimension = endVirtualNode.value;
                        bias = 0.5F;
                    }

                    // Bias spreads the leftover space. A span from 0 to 100 with size 60 and bias
                    // 0.5 gives start 20 and end 80; a shared node at 50 with size 20 gives start
                    // 40 and end 60.
                    dimensionValue = (int) ((float) (endDimension - startDimension - dimensionValue) * bias + ((float) startDimension + 0.5F));
                    this.start.resolve(dimensionValue);
                    this.end.resolve(this.start.value + this.dimension.value);
                }
            }
        }

    }
}
