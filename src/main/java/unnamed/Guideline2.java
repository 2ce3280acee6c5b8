/*
 * Models a guideline with a single anchor, fed to the solver in one of three ways: an offset from
 * the start edge, an offset from the end edge, or a percent. Orientation picks which parent
 * anchors and which parent dimension behaviour apply, and which anchor the guideline exposes. A
 * position set through setPosition overrides those rules once, because the next addToSolver pins
 * the anchor to its final value and clears the dirty flag. After solving, updateFromSolver reads
 * the anchor's position back into x or y and stretches the line across the parent.
 */
package unnamed;

import java.util.HashMap;

public final class Guideline2 extends Constraint {
    public boolean dirty;
    /**
     * A value of -1 marks percent, beginOffset and endOffset as unset; addToSolver checks
     * beginOffset first, then endOffset, then percent.
     */
    public float percent = -1f;
    public int beginOffset = -1;
    public int endOffset = -1;
    public Anchor anchor = topAnchor;
    public int orientation;

    /**
     * Every anchor slot points at the one guideline anchor, so lookups through anchors or
     * listAnchors reach the same object.
     */
    public Guideline2() {
        this.orientation = 0;
        this.anchors.clear();
        this.anchors.add(this.anchor);
        int length = this.listAnchors.length;
        for (int i = 0; i < length; i++) {
            this.listAnchors[i] = this.anchor;
        }
    }

    @Override
    public final boolean isDirty() {
        return this.dirty;
    }

    @Override
    public final boolean isComplete() {
        return this.dirty;
    }

    @Override
    public final void updateFromSolver(Solver solver, boolean debug) {
        Constraint container = this.parent;
        // Without a parent there is nothing to size against, so the previous geometry is kept.
        if (container == null) return;
        int p = Solver.getPosition(this.anchor);
        // With orientation 1 the solved position becomes x and the line takes the parent's full
        // height at zero width. Otherwise it becomes y, with full width and zero height.
        if (this.orientation == 1) {
            this.x = p;
            this.y = 0;
            this.setHeight(this.parent.getHeight());
            this.setWidth(0);
            return;
        }

        this.x = 0;
        this.y = p;
        this.setWidth(this.parent.getWidth());
        this.setHeight(0);
    }

    public final void setPosition(int position) {
        this.anchor.setFinalValue(position);
        this.dirty = true;
    }

    public final void setOrientation(int value) {
        // The anchor lists are rebuilt only on a real change, so setting the same value twice
        // leaves them alone.
        if (this.orientation != value) {
            this.orientation = value;
            this.anchors.clear();
            if (this.orientation == 1) this.anchor = leftAnchor; else this.anchor = topAnchor;

            this.anchors.add(this.anchor);
            int length = this.listAnchors.length;
            for (int i = 0; i < length; i++) {
                this.listAnchors[i] = this.anchor;
            }
        }
    }

    @Override
    public final void addToSolver(Solver solver, boolean debug) {
        Constraint constraint = (ConstraintContainer) this.parent;
        if (constraint == null) return;

        Anchor left = constraint.getAnchor(2);
        Anchor right = constraint.getAnchor(4);
        Constraint container = this.parent;
        // For orientation 1 the guideline uses the parent anchors of types 2 and 4 and checks the
        // first dimension behaviour. Orientation 0 switches to types 3 and 5 and the second
        // behaviour.
        boolean parentWrapContent = container != null && container.dimensionBehaviour[0] == LayoutSize.WRAP_CONTENT;
        if (this.orientation == 0) {
            left = constraint.getAnchor(3);
            right = constraint.getAnchor(5);
            container = this.parent;
            parentWrapContent = container != null && container.dimensionBehaviour[1] == LayoutSize.WRAP_CONTENT;
        }

        if (this.dirty) {
            // A fixed position applies only when the anchor holds a final value. Otherwise the
            // flag stays set and the offset or percent rules below are used.
            if (this.anchor.hasFinalValue) {
                SolverVariable guideVariable = solver.createVariable(this.anchor);
                solver.fixValue(guideVariable, this.anchor.getFinalValue());
                if (this.beginOffset != -1) {
                    if (parentWrapContent) {
                        solver.addInequality(solver.createVariable(right), guideVariable, 0, 5);
                    }
                } else if (this.endOffset != -1 && parentWrapContent) {
                    SolverVariable rightVariable = solver.createVariable(right);
                    solver.addInequality(guideVariable, solver.createVariable(left), 0, 5);
                    solver.addInequality(rightVariable, guideVariable, 0, 5);
                }

                // Clearing the flag sends later passes back to the offset or percent rules unless
                // setPosition is called again.
                this.dirty = false;
                return;
            }
        }

        SolverVariable guideVariable;
        if (this.beginOffset != -1) {
            guideVariable = solver.createVariable(this.anchor);
            solver.addEquality(guideVariable, solver.createVariable(left), this.beginOffset, 8);
            if (parentWrapContent) {
                solver.addInequality(solver.createVariable(right), guideVariable, 0, 5);
            }
        } else if (this.endOffset != -1) {
            guideVariable = solver.createVariable(this.anchor);
            SolverVariable rightVariable = solver.createVariable(right);
            // The offset is negated, so an endOffset of 20 is passed as -20 relative to the end
            // anchor.
            solver.addEquality(guideVariable, rightVariable, -this.endOffset, 8);
            if (parentWrapContent) {
                solver.addInequality(guideVariable, solver.createVariable(left), 0, 5);
                solver.addInequality(rightVariable, guideVariable, 0, 5);
            }
        } else if ((double) (this.percent) != -1.0) {
            guideVariable = solver.createVariable(this.anchor);
            SolverVariable rightVariable = solver.createVariable(right);
            float percentValue = this.percent;
            SolverRow row = solver.createRow();
            // The row weights the guide variable by -1 and the end variable by the percent, for
            // example 0.25.
            row.variables.put(guideVariable, -1.0f);
            row.variables.put(rightVariable, percentValue);
            solver.addConstraint(row);
        }
    }

    @Override
    public final boolean isValid() {
        return true;
    }

    @Override
    public final void copyFrom(Constraint from, HashMap map) {
        super.copyFrom(from, map);
        Guideline2 guideline = (Guideline2) from;
        this.percent = guideline.percent;
        this.beginOffset = guideline.beginOffset;
        this.endOffset = guideline.endOffset;
        // Goes through setOrientation so the anchor lists are rebuilt whenever the copied
        // orientation differs.
        this.setOrientation(guideline.orientation);
    }

    @Override
    public final Anchor getAnchor(int type) {
        // For orientation 1 only mapped types 1 and 3 return the anchor, and for orientation 0
        // only types 2 and 4; every other type gets null.
        switch (StringFormat.ordinal(type)) {
            case 1:
            case 3:
                if (this.orientation == 1) return this.anchor;
                return null;
            case 2:
            case 4:
                if (this.orientation == 0) return this.anchor;
                return null;
            default:
                return null;
        }
    }
}
