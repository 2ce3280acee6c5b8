/*
 * A widget placed by constraints: position (x, y) and size, the anchors on its sides, how each
 * dimension is sized, size limits, ratio, percents and biases, and the horizontal and vertical runs
 * used by the dependency-graph solver. addToSolver puts the widget's anchors into a Solver (each
 * connected anchor at its target plus margin, right and bottom at left and top plus the size), and
 * updateFromSolver reads the solved position back.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keeps one widget's geometry and constraint settings for a layout pass. Its six anchors are built
 * with type codes 2 to 7 and listed twice: anchors holds them in left, top, right, bottom order
 * and listAnchors in left, right, top, bottom order, each ending with baseline and centre. A
 * solver pass calls addToSolver, lets the solver run, then calls updateFromSolver, which sets x, y
 * and the size from the four solved edges. Width and height read as zero while visibility is 8,
 * and the setters never store less than the minimum.
 */
public class Constraint {
    public Constraint parent;
    public int x;
    public int y;
    public int width;
    public int height;
    public int visibility;
    public final Anchor leftAnchor = new Anchor(this, 2);
    public final Anchor topAnchor = new Anchor(this, 3);
    public final Anchor rightAnchor = new Anchor(this, 4);
    public final Anchor bottomAnchor = new Anchor(this, 5);
    public final Anchor baselineAnchor = new Anchor(this, 6);
    public final Anchor centerAnchor = new Anchor(this, 7);
    public final ArrayList<Anchor> anchors = new ArrayList<>();
    public final Anchor[] listAnchors = {leftAnchor, rightAnchor, topAnchor, bottomAnchor, baselineAnchor, centerAnchor};
    public final LayoutSize[] dimensionBehaviour = {LayoutSize.FIXED, LayoutSize.FIXED};
    public int minWidth;
    public int maxWidth;
    public int minHeight;
    public int maxHeight;
    public float dimensionRatio;
    public float percentWidth = 1.0f;
    public float percentHeight = 1.0f;
    public float horizontalBias = 0.5f;
    public float verticalBias = 0.5f;
    public final HorizontalDimension horizontalRun = new HorizontalDimension(this);
    public final VerticalDimension verticalRun = new VerticalDimension(this);

    public Constraint() {
        // The order added here is the order any walk over anchors sees, which differs from
        // listAnchors.
        anchors.add(leftAnchor);
        anchors.add(topAnchor);
        anchors.add(rightAnchor);
        anchors.add(bottomAnchor);
        anchors.add(baselineAnchor);
        anchors.add(centerAnchor);
    }

    public int getWidth() {
        // The stored width is kept while visibility is 8, so it returns once visibility changes.
        return visibility == 8 ? 0 : width;
    }

    public int getHeight() {
        return visibility == 8 ? 0 : height;
    }

    public void setWidth(int width) {
        // Only the minimum is enforced here; maxWidth is not checked. Example: with minWidth 10,
        // setWidth(4) stores 10.
        this.width = Math.max(width, minWidth);
    }

    public void setHeight(int height) {
        this.height = Math.max(height, minHeight);
    }

    /**
     * type as stored on anchors (2 LEFT to 9 CENTER_Y); centre kinds all give the centre anchor.
     */
    public Anchor getAnchor(int type) {
        switch (type) {
            case 2:
                return leftAnchor;
            case 3:
                return topAnchor;
            case 4:
                return rightAnchor;
            case 5:
                return bottomAnchor;
            case 6:
                return baselineAnchor;
            case 7:
            case 8:
            case 9:
                return centerAnchor;
            default:
                return null;
        }
    }

    public boolean isDirty() {
        return false;
    }

    public boolean isComplete() {
        // True only once the start and end of both the horizontal and vertical runs are resolved.
        return horizontalRun.start.resolved && horizontalRun.end.resolved && verticalRun.start.resolved && verticalRun.end.resolved;
    }

    public boolean isValid() {
        return visibility != 8;
    }

    public void addToSolver(Solver solver, boolean debug) {
        SolverVariable left = solver.createVariable(leftAnchor);
        SolverVariable top = solver.createVariable(topAnchor);
        SolverVariable right = solver.createVariable(rightAnchor);
        SolverVariable bottom = solver.createVariable(bottomAnchor);
        // Only anchors with a target get an equality, tying the anchor to its target plus its
        // margin. Example: a left anchor with margin 8 whose target solves to 0 ends at 8.
        for (Anchor anchor : listAnchors) {
            if (anchor.target != null) {
                solver.addEquality(solver.createVariable(anchor), solver.createVariable(anchor.target), anchor.getMargin(), 8);
            }
        }
        // Right and bottom are tied to left and top plus the size, so a widget with visibility 8
        // collapses to zero width and height.
        solver.addEquality(right, left, getWidth(), 8);
        solver.addEquality(bottom, top, getHeight(), 8);
    }

    public void updateFromSolver(Solver solver, boolean debug) {
        int left = Solver.getPosition(leftAnchor);
        int top = Solver.getPosition(topAnchor);
        int right = Solver.getPosition(rightAnchor);
        int bottom = Solver.getPosition(bottomAnchor);
        x = left;
        y = top;
        // The solved size passes through setWidth and setHeight, so it is raised to the minimum:
        // left 20, right 25 and minWidth 10 store a width of 10.
        setWidth(right - left);
        setHeight(bottom - top);
    }

    public void copyFrom(Constraint from, HashMap map) {
        x = from.x;
        y = from.y;
        width = from.width;
        height = from.height;
        visibility = from.visibility;
        dimensionBehaviour[0] = from.dimensionBehaviour[0];
        dimensionBehaviour[1] = from.dimensionBehaviour[1];
        minWidth = from.minWidth;
        maxWidth = from.maxWidth;
        minHeight = from.minHeight;
        maxHeight = from.maxHeight;
        dimensionRatio = from.dimensionRatio;
        percentWidth = from.percentWidth;
        percentHeight = from.percentHeight;
        horizontalBias = from.horizontalBias;
        verticalBias = from.verticalBias;
        // The parent is replaced by its mapped copy when the map holds a Constraint for it;
        // otherwise the source's parent is kept as it is.
        Object mappedParent = map != null ? map.get(from.parent) : null;
        parent = mappedParent instanceof Constraint ? (Constraint) mappedParent : from.parent;
    }
}
