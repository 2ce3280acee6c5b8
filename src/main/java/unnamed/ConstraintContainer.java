/*
 * A widget that contains other widgets and lays them out: its children are added to a Solver,
 * solved, and given their positions back.
 */
package unnamed;

import java.util.ArrayList;

public class ConstraintContainer extends Constraint {
    public final ArrayList<Constraint> children = new ArrayList<>();

    public final void add(Constraint child) {
        children.add(child);
        child.parent = this;
    }

    public final void layout() {
        Solver solver = new Solver();
        solver.fixValue(solver.createVariable(leftAnchor), 0);
        solver.fixValue(solver.createVariable(topAnchor), 0);
        solver.addEquality(solver.createVariable(rightAnchor), solver.createVariable(leftAnchor), getWidth(), 8);
        solver.addEquality(solver.createVariable(bottomAnchor), solver.createVariable(topAnchor), getHeight(), 8);
        for (Constraint child : children) {
            child.addToSolver(solver, false);
        }
        solver.solve();
        for (Constraint child : children) {
            child.updateFromSolver(solver, false);
        }
    }
}
